/*
 * Keeps final references to the file-picker screen's back button, file list and empty-state text.
 * The constructor assigns them once, after the super call.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * The views of activity_sel_file.xml, set by ActivitySelFileBindingImpl. Read as ivBack (id
 * ivSelFileBack), rvFileList (id rvSelFileList), noDataView (id tvSelFileData).
 */
public abstract class ActivitySelFileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final StkRecycleView rvFileList;
    @NonNull
    public final TextView noDataView;

    /**
     * Each parameter has its own view type, so a misordered argument list fails to compile rather
     * than wiring the wrong view.
     */
    protected ActivitySelFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            StkRecycleView rvFileList,
            TextView noDataView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvFileList = rvFileList;
        this.noDataView = noDataView;
    }
}
