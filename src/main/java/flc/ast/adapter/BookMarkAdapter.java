package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import el.xmds.lj.R;

import flc.ast.bean.MyBookMarkBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Lists MyBookMarkBean entries as text labels whose style follows isSelected.
 */
public class BookMarkAdapter extends StkProviderMultiAdapter<MyBookMarkBean> {
    public BookMarkAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new BookMarkItemProvider());
    }

    public class BookMarkItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_book_mark;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyBookMarkBean myBookMarkBean = (MyBookMarkBean) o;
            baseViewHolder.setText(R.id.tvBookMarkItemText, myBookMarkBean.name);
            // When selected the label gets the kk0 background and white text; otherwise kk2 with
            // #333333 text.
            if (myBookMarkBean.isSelected) {
                baseViewHolder.setBackgroundResource(R.id.tvBookMarkItemText, R.drawable.kk0);
                baseViewHolder.setTextColor(R.id.tvBookMarkItemText, Color.parseColor("#FFFFFF"));
                // tvBookMarkItemView is changed only for the row at adapter position 0: visible
                // when that row is selected, gone when it is not. Rows at any other position never
                // change its visibility here.
                if (baseViewHolder.getAdapterPosition() == 0) {
                    baseViewHolder.getView(R.id.tvBookMarkItemView).setVisibility(View.VISIBLE);
                }
            } else {
                baseViewHolder.setBackgroundResource(R.id.tvBookMarkItemText, R.drawable.kk2);
                baseViewHolder.setTextColor(R.id.tvBookMarkItemText, Color.parseColor("#333333"));
                if (baseViewHolder.getAdapterPosition() == 0) {
                    baseViewHolder.getView(R.id.tvBookMarkItemView).setVisibility(View.GONE);
                }
            }
        }
    }
}
