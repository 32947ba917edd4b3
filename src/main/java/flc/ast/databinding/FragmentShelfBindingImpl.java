/*
 * A concrete binding for a layout with no variables. The constructor resolves the id-mapped views
 * into an array, hands them to the parent's fields and then marks everything dirty so that a first
 * rebind is requested. executeBindings only clears the dirty flag, because there is nothing to
 * bind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import el.xmds.lj.R;

/**
 * Binding for the shelf layout: the edit toggle, the marks list and the books grid, held by index.
 */
public class FragmentShelfBindingImpl extends FragmentShelfBinding {
    
    // maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvShelfEdit, 1);
        sViewsWithIds.put(R.id.rvShelfMarkList, 2);
        // Index 0 is taken by the root LinearLayout (see the cast below), so the ids start at 1
        // and mapBindings is asked for four slots.
        sViewsWithIds.put(R.id.rvShelfBookList, 3);
    }

    public FragmentShelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentShelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This runs last, after the fields and the root tag are set, so that the requested rebind
        // sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables. Any nonzero value makes
                // hasPendingBindings report true until executeBindings resets it.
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
        // Accepts any id and stores nothing, since the binding has no variables to hold.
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
