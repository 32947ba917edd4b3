/*
 * Holds typed references to the eight views of the add-book screen. The constructor assigns them
 * once, and after that they are final. A subclass finds the views and passes them in. The super
 * call hands the root view and local field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * The views of activity_add_book.xml, set by ActivityAddBookBindingImpl.
 */
public abstract class ActivityAddBookBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final EditText etAddBookName;
    @NonNull
    public final ImageView ivAddBookBack;
    @NonNull
    public final ImageView ivAddBookIcon;
    @NonNull
    public final ImageView ivAddBookSave;
    @NonNull
    public final ImageView ivAddBookSelFile;
    @NonNull
    public final TextView tvAddBookAddIcon;
    @NonNull
    public final TextView tvAddBookFileName;

    /**
     * The arguments go in the same order as the fields. Four ImageViews sit next to each other, so
     * swapping two of them still compiles but wires the wrong button or icon.
     */
    protected ActivityAddBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container container,
            EditText etAddBookName,
            ImageView ivAddBookBack,
            ImageView ivAddBookIcon,
            ImageView ivAddBookSave,
            ImageView ivAddBookSelFile,
            TextView tvAddBookAddIcon,
            TextView tvAddBookFileName) {
        // ViewDataBinding must be set up first; each field is assigned only after this call.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.etAddBookName = etAddBookName;
        this.ivAddBookBack = ivAddBookBack;
        this.ivAddBookIcon = ivAddBookIcon;
        this.ivAddBookSave = ivAddBookSave;
        this.ivAddBookSelFile = ivAddBookSelFile;
        this.tvAddBookAddIcon = tvAddBookAddIcon;
        this.tvAddBookFileName = tvAddBookFileName;
    }
}
