/*
 * Keeps final references to the check-in history screen. These are two event containers, a back
 * button, a linear layout, two recycler views for days and months, and text views for a remark and
 * the year. The constructor stores each view once, after ViewDataBinding has received the root and
 * field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * The views of activity_clock_record.xml, set by ActivityClockRecordBindingImpl. Read as
 * event1Container (id container), event5Container (id container5), ivBack (id ivClockRecordBack),
 * rvCalendar (id rvCalendarList), rvMonth (id rvMoonList), tvRemark (id tvClockRecordRemark),
 * tvYear (id tvClockRecordYear).
 */
public abstract class ActivityClockRecordBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final StkLinearLayout llView;
    @NonNull
    public final StkRecycleView rvCalendar;
    @NonNull
    public final StkRecycleView rvMonth;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvYear;

    /**
     * Arguments follow field order. The two StkRecycleViews and the two TextViews are adjacent
     * pairs of one type, so swapping rvCalendar with rvMonth, or tvRemark with tvYear, would still
     * compile. The day grid and month strip would then get each other's adapter.
     */
    protected ActivityClockRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container event1Container,
            StkEvent5Container event5Container,
            ImageView ivBack,
            StkLinearLayout llView,
            StkRecycleView rvCalendar,
            StkRecycleView rvMonth,
            TextView tvRemark,
            TextView tvYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivBack = ivBack;
        this.llView = llView;
        // The day grid and the month strip share one type; only the order of the arguments keeps
        // them apart.
        this.rvCalendar = rvCalendar;
        this.rvMonth = rvMonth;
        this.tvRemark = tvRemark;
        this.tvYear = tvYear;
    }
}
