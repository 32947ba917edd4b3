/*
 * Connects the add-book screen's views to a binding that has no variables or expressions.
 * sViewsWithIds gives each view id an array slot, mapBindings fills a nine-slot array by walking
 * the root view, and the private constructor hands the slots to the superclass with the root
 * StkNestedScrollView in slot 0. Because setVariable accepts every id and executeBindings only
 * clears mDirtyFlags, a rebind changes no view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import el.xmds.lj.R;

public class ActivityAddBookBindingImpl extends ActivityAddBookBinding {
    
    // maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Indexes run from 1 to 8 with no gaps; slot 0 belongs to the root, which needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAddBookBack, 1);
        sViewsWithIds.put(R.id.ivAddBookIcon, 2);
        sViewsWithIds.put(R.id.tvAddBookAddIcon, 3);
        sViewsWithIds.put(R.id.etAddBookName, 4);
        sViewsWithIds.put(R.id.tvAddBookFileName, 5);
        sViewsWithIds.put(R.id.ivAddBookSelFile, 6);
        sViewsWithIds.put(R.id.ivAddBookSave, 7);
        sViewsWithIds.put(R.id.container, 8);
    }

    public ActivityAddBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the slot count, one more than the highest index in sViewsWithIds, so a new view
        // with index 9 would need it raised to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityAddBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, matching onFieldChange returning false. Arguments
        // follow the superclass parameter order, not slot order: the container in slot 8 comes
        // first and the TextViews in slots 3 and 5 come last.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
