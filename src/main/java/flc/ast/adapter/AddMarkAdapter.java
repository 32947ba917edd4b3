/*
 * Shows MyBookMarkBean entries as named rows of the item_add_mark layout through a single item
 * provider of view type 1, registered after a StkSingleSpanProvider built with 40. Rows at adapter
 * positions 0 and 1 hide the ivAddMarkItemLog icon, and every other row shows it.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import el.xmds.lj.R;

import flc.ast.bean.MyBookMarkBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class AddMarkAdapter extends StkProviderMultiAdapter<MyBookMarkBean> {
    public AddMarkAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(40));
        addItemProvider(new AddMarkItemProvider());
    }

    public class AddMarkItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_add_mark;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyBookMarkBean myBookMarkBean = (MyBookMarkBean) o;
            baseViewHolder.setText(R.id.tvAddMarkItemName, myBookMarkBean.name);
            // Both branches set the icon's visibility because a recycled holder keeps whatever the
            // last row set; a position of -1 falls to the visible branch.
            if (baseViewHolder.getAdapterPosition() == 0 || baseViewHolder.getAdapterPosition() == 1) {
                baseViewHolder.getView(R.id.ivAddMarkItemLog).setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(R.id.ivAddMarkItemLog).setVisibility(View.VISIBLE);
            }
        }
    }
}
