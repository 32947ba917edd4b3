/*
 * Binds the record screen's layout to typed view fields. A static table assigns each view id a
 * slot, the view mapper fills those slots from the root, and the private constructor passes them
 * to the parent binding in its field order. A single dirty flag records whether a rebind is
 * pending. invalidateAll sets the flag and requests a rebind, and executeBindings clears it
 * without binding any values.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import el.xmds.lj.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentRecordBindingImpl extends FragmentRecordBinding {

    /**
     * Slot numbers for the nine tracked views. Slot 0 is left for the root view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRecordDate, 1);
        sViewsWithIds.put(R.id.tvRecordWeek, 2);
        sViewsWithIds.put(R.id.ivRecordAdd, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.rlRecordFolder, 5);
        sViewsWithIds.put(R.id.tvRecordFolderNum, 6);
        sViewsWithIds.put(R.id.rvRecordList, 7);
        sViewsWithIds.put(R.id.tvRecordNoData, 8);
        sViewsWithIds.put(R.id.container5, 9);
    }

    public FragmentRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot table. rvRecordList sits at slot 7, so bindings[7] is taken
        // as the StkRecycleView.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[4]
            , (StkEvent5Container) bindings[9]
            , (ImageView) bindings[3]
            , (StkRelativeLayout) bindings[5]
            , (StkRecycleView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // Tags the root with this binding. The flags are then set to 0x1 and a rebind is
        // requested.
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, since no variable or field feeds any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
