/*
 * Keeps final references to the folder screen's back button, note list and empty-state text. The
 * constructor assigns them once, after ViewDataBinding has the root and field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * The views of activity_record_folder.xml, set by ActivityRecordFolderBindingImpl. Read as ivBack
 * (id ivRecordFolderBack), rvRecordList (id rvRecordFolderList), noDataView (id
 * tvRecordFolderNoData).
 */
public abstract class ActivityRecordFolderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final StkRecycleView rvRecordList;
    @NonNull
    public final TextView noDataView;

    /**
     * The three parameters are an ImageView, a StkRecycleView and a TextView. These types differ,
     * so passing them in the wrong order fails to compile instead of binding the wrong view.
     */
    protected ActivityRecordFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            StkRecycleView rvRecordList,
            TextView noDataView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvRecordList = rvRecordList;
        this.noDataView = noDataView;
    }
}
