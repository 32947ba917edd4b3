/*
 * Connects the record-folder screen's three views to a binding with no variables or expressions:
 * mapBindings fills a four-slot array from the root StkLinearLayout using sViewsWithIds, and the
 * private constructor passes slots 1 to 3 to the superclass. The dirty-flag methods only switch
 * mDirtyFlags between 0x1 and 0, so rebinding sets no view content.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import el.xmds.lj.R;

public class ActivityRecordFolderBindingImpl extends ActivityRecordFolderBinding {
    
    // maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 here, with the root in slot 0 and no table entry for it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivRecordFolderBack, 1);
        sViewsWithIds.put(R.id.rvRecordFolderList, 2);
        sViewsWithIds.put(R.id.tvRecordFolderNoData, 3);
    }

    public ActivityRecordFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, one past the highest index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityRecordFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (stark.common.basic.view.container.StkRecycleView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after setRootTag, so the first rebind request comes once the
        // binding is attached to its root.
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
        // Returns true for any id while storing nothing.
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
