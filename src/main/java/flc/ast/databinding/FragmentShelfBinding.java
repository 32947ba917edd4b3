/*
 * Abstract holder for the shelf layout's views. It exposes the mark list, the book list and the
 * edit toggle as final fields, which a subclass fills through the protected constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_shelf.xml, set by FragmentShelfBindingImpl.
 */
public abstract class FragmentShelfBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvShelfBookList;
    @NonNull
    public final RecyclerView rvShelfMarkList;
    @NonNull
    public final TextView tvShelfEdit;

    /**
     * Both lists share the RecyclerView type, so a subclass that swaps those two arguments still
     * compiles but puts the wrong view behind each field.
     */
    protected FragmentShelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvShelfBookList,
            RecyclerView rvShelfMarkList,
            TextView tvShelfEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvShelfBookList = rvShelfBookList;
        this.rvShelfMarkList = rvShelfMarkList;
        this.tvShelfEdit = tvShelfEdit;
    }
}
