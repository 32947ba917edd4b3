/*
 * Keeps final references to the nine views of the add-note screen. These are the title and content
 * inputs, the back and more buttons, the rlAddRecordDialog layout, the save, save-to-folder and
 * share text views, and the counter. The constructor assigns each of them once, after passing the
 * root and field count up to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * The views of activity_add_record.xml, set by ActivityAddRecordBindingImpl. Read as
 * tvAddRecordCount (id tvAddRecordTextNum).
 */
public abstract class ActivityAddRecordBinding extends ViewDataBinding {
    @NonNull
    public final EditText etAddRecordContent;
    @NonNull
    public final EditText etAddRecordTitle;
    @NonNull
    public final ImageView ivAddRecordBack;
    @NonNull
    public final ImageView ivAddRecordMore;
    @NonNull
    public final StkRelativeLayout rlAddRecordDialog;
    @NonNull
    public final TextView tvAddRecordSave;
    @NonNull
    public final TextView tvAddRecordSaveToFolder;
    @NonNull
    public final TextView tvAddRecordShare;
    @NonNull
    public final TextView tvAddRecordCount;

    /**
     * The parameter order must match what the subclass passes. Two EditTexts and four TextViews
     * are adjacent, so a swap between two of the same type compiles silently. For example, passing
     * the title input as content would bind each field to the other's view.
     */
    protected ActivityAddRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etAddRecordContent,
            EditText etAddRecordTitle,
            ImageView ivAddRecordBack,
            ImageView ivAddRecordMore,
            StkRelativeLayout rlAddRecordDialog,
            TextView tvAddRecordSave,
            TextView tvAddRecordSaveToFolder,
            TextView tvAddRecordShare,
            TextView tvAddRecordCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddRecordContent = etAddRecordContent;
        this.etAddRecordTitle = etAddRecordTitle;
        this.ivAddRecordBack = ivAddRecordBack;
        this.ivAddRecordMore = ivAddRecordMore;
        this.rlAddRecordDialog = rlAddRecordDialog;
        // Save, save-to-folder, share and the counter are all TextViews, assigned in that order.
        this.tvAddRecordSave = tvAddRecordSave;
        this.tvAddRecordSaveToFolder = tvAddRecordSaveToFolder;
        this.tvAddRecordShare = tvAddRecordShare;
        this.tvAddRecordCount = tvAddRecordCount;
    }
}
