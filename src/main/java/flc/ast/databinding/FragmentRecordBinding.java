/*
 * Keeps final references to the notes page. These are two event containers, an add button, the
 * rlRecordFolder layout, the note list, and text views for date, folder count, empty state and
 * weekday. The constructor assigns each view once, after ViewDataBinding has the root and field
 * count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * The views of fragment_record.xml, set by FragmentRecordBindingImpl. Read as event1Container (id
 * container), event5Container (id container5), rvRecord (id rvRecordList), tvRecordNum (id
 * tvRecordFolderNum).
 */
public abstract class FragmentRecordBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final ImageView ivRecordAdd;
    @NonNull
    public final StkRelativeLayout rlRecordFolder;
    @NonNull
    public final StkRecycleView rvRecord;
    @NonNull
    public final TextView tvRecordDate;
    @NonNull
    public final TextView tvRecordNum;
    @NonNull
    public final TextView tvRecordNoData;
    @NonNull
    public final TextView tvRecordWeek;

    /**
     * Arguments follow field order. The last four are all TextViews, in the order date, count,
     * no-data, weekday. Swapping any two still compiles, but it would show, for example, the
     * weekday where the date belongs.
     */
    protected FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container event1Container,
            StkEvent5Container event5Container,
            ImageView ivRecordAdd,
            StkRelativeLayout rlRecordFolder,
            StkRecycleView rvRecord,
            TextView tvRecordDate,
            TextView tvRecordNum,
            TextView tvRecordNoData,
            TextView tvRecordWeek) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivRecordAdd = ivRecordAdd;
        this.rlRecordFolder = rlRecordFolder;
        this.rvRecord = rvRecord;
        this.tvRecordDate = tvRecordDate;
        this.tvRecordNum = tvRecordNum;
        // tvRecordNoData and tvRecordWeek are set last and in this order, matching their position
        // in the parameter list.
        this.tvRecordNoData = tvRecordNoData;
        this.tvRecordWeek = tvRecordWeek;
    }
}
