/*
 * Binds MyMoonBean entries to item_moon rows, each a text label from getName with a line view
 * under it, through one item provider of view type 1 added after a StkSingleSpanProvider built
 * with 45. Selection is read from the bean's isSelected field at bind time, so a change to that
 * field shows only once the row is bound again.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import el.xmds.lj.R;

import flc.ast.bean.MyMoonBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MoonAdapter extends StkProviderMultiAdapter<MyMoonBean> {
    public MoonAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(45));
        addItemProvider(new MoonItemProvider());
    }

    public class MoonItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_moon;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyMoonBean myMonthBean = (MyMoonBean) o;
            // The TextView is looked up once and reused, since its text, size and color are all
            // set on each bind.
            TextView tvMoonItemText = baseViewHolder.getView(R.id.tvMoonItemText);
            // Text is set before the style branch and for every row, so a recycled row never shows
            // the previous name.
            tvMoonItemText.setText(myMonthBean.getName());
            // When isSelected is true the line shows and the text is 18sp in #333333; otherwise the
            // line is INVISIBLE, which keeps its space so the row height stays the same, and the
            // text is 15sp in #999999.
            if (myMonthBean.isSelected) {
                baseViewHolder.getView(R.id.tvMoonItemLine).setVisibility(View.VISIBLE);
                tvMoonItemText.setTextSize(18);
                tvMoonItemText.setTextColor(Color.parseColor("#333333"));
            } else {
                baseViewHolder.getView(R.id.tvMoonItemLine).setVisibility(View.INVISIBLE);
                tvMoonItemText.setTextSize(15);
                tvMoonItemText.setTextColor(Color.parseColor("#999999"));
            }
        }
    }
}
