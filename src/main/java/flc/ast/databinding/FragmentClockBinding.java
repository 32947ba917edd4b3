/*
 * Keeps final references to the check-in page. These are two event containers, the start button, a
 * circular progress view, two relative layouts, and four text views for add-remark, date, rank and
 * record. The constructor stores each view once, after the super call.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CircularProgressView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * The views of fragment_clock.xml, set by FragmentClockBindingImpl.
 */
public abstract class FragmentClockBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final StkEvent5Container container5;
    @NonNull
    public final ImageView ivClockStart;
    @NonNull
    public final CircularProgressView myCpv;
    /**
     * rlClockView1 and rlClockView2 share a type and sit next to each other, so only argument
     * order tells them apart.
     */
    @NonNull
    public final StkRelativeLayout rlClockView1;
    @NonNull
    public final StkRelativeLayout rlClockView2;
    @NonNull
    public final TextView tvClockAddRemark;
    @NonNull
    public final TextView tvClockDate;
    @NonNull
    public final TextView tvClockRank;
    @NonNull
    public final TextView tvClockRecord;

    /**
     * There are ten parameters in field order. Besides the two StkRelativeLayouts, four TextViews
     * come in a row: add-remark, date, rank, record. Any swap within such a run compiles, but it
     * sends text or clicks to the wrong view.
     */
    protected FragmentClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container container,
            StkEvent5Container container5,
            ImageView ivClockStart,
            CircularProgressView myCpv,
            StkRelativeLayout rlClockView1,
            StkRelativeLayout rlClockView2,
            TextView tvClockAddRemark,
            TextView tvClockDate,
            TextView tvClockRank,
            TextView tvClockRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.container5 = container5;
        this.ivClockStart = ivClockStart;
        // myCpv is the only CircularProgressView, so a misplaced argument at this position would
        // fail to compile.
        this.myCpv = myCpv;
        this.rlClockView1 = rlClockView1;
        this.rlClockView2 = rlClockView2;
        this.tvClockAddRemark = tvClockAddRemark;
        this.tvClockDate = tvClockDate;
        this.tvClockRank = tvClockRank;
        this.tvClockRecord = tvClockRecord;
    }
}
