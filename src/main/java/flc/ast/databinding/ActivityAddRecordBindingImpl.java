/*
 * Connects the add-record screen's views to a binding with no variables or expressions:
 * mapBindings fills a ten-slot array from the root StkRelativeLayout using sViewsWithIds, and the
 * private constructor passes slots 1 to 9 to the superclass. invalidateAll, hasPendingBindings and
 * executeBindings only move mDirtyFlags between 0x1 and 0, so a rebind touches no view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import el.xmds.lj.R;

public class ActivityAddRecordBindingImpl extends ActivityAddRecordBinding {
    
    // maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 each hold one view; slot 0 is the root and has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAddRecordBack, 1);
        sViewsWithIds.put(R.id.ivAddRecordMore, 2);
        sViewsWithIds.put(R.id.etAddRecordTitle, 3);
        sViewsWithIds.put(R.id.etAddRecordContent, 4);
        sViewsWithIds.put(R.id.tvAddRecordTextNum, 5);
        sViewsWithIds.put(R.id.rlAddRecordDialog, 6);
        sViewsWithIds.put(R.id.tvAddRecordSave, 7);
        sViewsWithIds.put(R.id.tvAddRecordSaveToFolder, 8);
        sViewsWithIds.put(R.id.tvAddRecordShare, 9);
    }

    public ActivityAddRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 equals the highest slot index plus one; a smaller count would leave the later indexes
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityAddRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: the two EditTexts are passed as slot 4 then slot
        // 3, and since both casts succeed either way, a swap here would compile and run yet put
        // etAddRecordTitle where etAddRecordContent is expected.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        ((stark.common.basic.view.container.StkRelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit used; requestRebind then schedules executeBindings,
                // which clears it.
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
