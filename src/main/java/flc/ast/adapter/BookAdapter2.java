/*
 * Binds StkResBean resources to item_book2 cells via one item provider of view type 1, added after
 * a StkSingleSpanProvider built with 280. Each cell shows the thumbnail from getThumbUrl loaded by
 * Glide, the name, getActor as the description line, and a collection icon that follows
 * isSelected.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import el.xmds.lj.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class BookAdapter2 extends StkProviderMultiAdapter<StkResBean> {
    public BookAdapter2() {
        addItemProvider(new StkSingleSpanProvider<>(280));
        addItemProvider(new Book2ItemProvider());
    }

    public class Book2ItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_book2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            StkResBean stkResBean = (StkResBean) o;
            Glide.with(getContext()).load(stkResBean.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.ivBook2ItemIcon));
            baseViewHolder.setText(R.id.tvBook2ItemName, stkResBean.getName());
            baseViewHolder.setText(R.id.tvBook2ItemDesc, stkResBean.getActor());
            // Both outcomes set ivBook2ItemColl, sc1 when selected and wsc1 when not, so a
            // recycled cell never keeps the previous resource's icon.
            if (stkResBean.isSelected()) {
                baseViewHolder.setImageResource(R.id.ivBook2ItemColl, R.drawable.sc1);
            } else {
                baseViewHolder.setImageResource(R.id.ivBook2ItemColl, R.drawable.wsc1);
            }
        }
    }
}
