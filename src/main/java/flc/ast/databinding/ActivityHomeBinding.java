/*
 * Keeps final references to the home screen's page container and its four bar text views, assigned
 * once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_home.xml, set by ActivityHomeBindingImpl.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flHomeFragment;
    @NonNull
    public final TextView tvHomeBook;
    @NonNull
    public final TextView tvHomeClock;
    @NonNull
    public final TextView tvHomeRecord;
    @NonNull
    public final TextView tvHomeShelf;

    /**
     * The TextView parameters come in the order Book, Clock, Record, Shelf, not in bar order.
     * Callers must follow this list; ActivityHomeBindingImpl passes bindings[3], [4], [5] and [2]
     * to match it.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flHomeFragment,
            TextView tvHomeBook,
            TextView tvHomeClock,
            TextView tvHomeRecord,
            TextView tvHomeShelf) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHomeFragment = flHomeFragment;
        this.tvHomeBook = tvHomeBook;
        this.tvHomeClock = tvHomeClock;
        this.tvHomeRecord = tvHomeRecord;
        this.tvHomeShelf = tvHomeShelf;
    }
}
