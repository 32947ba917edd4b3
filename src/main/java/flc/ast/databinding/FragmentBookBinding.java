/*
 * Keeps final references to the search page's views. These are two event containers, the search
 * input, the result list, the no-data text and tvBookSearchStart. The constructor assigns each of
 * them once, after ViewDataBinding receives the root and field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * The views of fragment_book.xml, set by FragmentBookBindingImpl. Read as tvBookNoData (id
 * tvBookNoSearch).
 */
public abstract class FragmentBookBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final StkEvent5Container container5;
    @NonNull
    public final EditText etBookSearch;
    @NonNull
    public final StkRecycleView rvBookList;
    @NonNull
    public final TextView tvBookNoData;
    @NonNull
    public final TextView tvBookSearchStart;

    /**
     * Arguments follow field order. The last two are both TextViews, so swapping tvBookNoData and
     * tvBookSearchStart would compile. The empty-state text and the search trigger would then be
     * handled as each other.
     */
    protected FragmentBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container container,
            StkEvent5Container container5,
            EditText etBookSearch,
            StkRecycleView rvBookList,
            TextView tvBookNoData,
            TextView tvBookSearchStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.container5 = container5;
        this.etBookSearch = etBookSearch;
        this.rvBookList = rvBookList;
        this.tvBookNoData = tvBookNoData;
        this.tvBookSearchStart = tvBookSearchStart;
    }
}
