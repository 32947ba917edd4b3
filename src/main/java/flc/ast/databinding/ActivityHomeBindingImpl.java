/*
 * Finds the home layout's views once, hands them to the parent binding, and tracks pending work
 * with one dirty flag. The public constructor has mapBindings fill six slots: slot 0 holds the
 * root and slots 1 to 5 hold the ids in sViewsWithIds. The private constructor casts each slot
 * into the parent's parameter order. There are no variables or observed fields, so executeBindings
 * only clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import el.xmds.lj.R;

/**
 * Binding for the home layout: the page container and the four bar items, held by index.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {
    
    // maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Indices start at 1 because slot 0 of the bindings array holds the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flHomeFragment, 1);
        sViewsWithIds.put(R.id.tvHomeShelf, 2);
        sViewsWithIds.put(R.id.tvHomeBook, 3);
        sViewsWithIds.put(R.id.tvHomeClock, 4);
        sViewsWithIds.put(R.id.tvHomeRecord, 5);
    }

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the root plus five ids. A new id given index 6 needs this count raised, or its
        // slot would not exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are in bar order (Shelf 2, Book 3, Clock 4, Record 5), while the parent takes
        // Book, Clock, Record, Shelf. That is why the slots are passed as 1, 3, 4, 5, 2.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value, and stores neither.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change is never reported as needing a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the same lock used by invalidateAll and hasPendingBindings
            // keeps the three consistent. There is nothing else to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
