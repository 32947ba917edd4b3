/*
 * Binds the clock screen's layout to typed view fields. A static id-to-slot table tells the view
 * mapper where to put each view it finds under the root, and the private constructor passes those
 * slots to the parent binding in a fixed order. One dirty-flag field tracks whether a rebind is
 * pending: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. No variables or observable fields are bound here, so a rebind
 * only resets the flag.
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

import stark.common.basic.view.CircularProgressView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentClockBindingImpl extends FragmentClockBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is kept for the root, so
     * the table uses slots 1 to 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.tvClockDate, 2);
        sViewsWithIds.put(R.id.tvClockRecord, 3);
        sViewsWithIds.put(R.id.rlClockView1, 4);
        sViewsWithIds.put(R.id.myCpv, 5);
        sViewsWithIds.put(R.id.tvClockRank, 6);
        sViewsWithIds.put(R.id.ivClockStart, 7);
        sViewsWithIds.put(R.id.rlClockView2, 8);
        sViewsWithIds.put(R.id.tvClockAddRemark, 9);
        sViewsWithIds.put(R.id.container5, 10);
    }

    public FragmentClockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 is the root slot plus the ten ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentClockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must match the table. For example, myCpv is put in slot 5, so
        // bindings[5] is the argument cast to CircularProgressView.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (StkEvent5Container) bindings[10]
            , (ImageView) bindings[7]
            , (CircularProgressView) bindings[5]
            , (StkRelativeLayout) bindings[4]
            , (StkRelativeLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // Tags the root with this binding. invalidateAll then replaces the all-ones starting flags
        // with 0x1 and requests the first rebind.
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
        // Nothing is bound, so executing only marks the binding as up to date, and
        // hasPendingBindings returns false until the next invalidateAll.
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
