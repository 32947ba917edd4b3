/*
 * Binds calendar-cell beans to item_calendar rows through a multi-type adapter built from item
 * providers. The constructor registers a span provider and CalendarItemProvider in that order. On
 * each bind, the provider writes the day text, chooses colours by checking isSelected before
 * isToday, and sets the dot by hasRecord. Each item is cast from Object to MyCalendarBean, so
 * every item handed to this provider must be that type.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import el.xmds.lj.R;

import flc.ast.bean.MyCalendarBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Lists MyCalendarBean cells of the month grid, with a dot under days that have a remark.
 */
public class CalendarAdapter extends StkProviderMultiAdapter<MyCalendarBean> {
    public CalendarAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(40));
        addItemProvider(new CalendarItemProvider());
    }

    public class CalendarItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            // Items whose adapter type is 1 are routed to this provider.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_calendar;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyCalendarBean myCalendarBean = (MyCalendarBean) o;
            TextView tvCalendarItemDay = baseViewHolder.getView(R.id.tvCalendarItemDay);
            // getDay returns a String, so setText treats it as text, not as a resource id; an
            // empty day gives a blank cell.
            tvCalendarItemDay.setText(myCalendarBean.getDay());
            // Selected: white on orange; today: orange on pale orange; other days: #333333 on
            // nothing. Every branch sets both colours because rows are recycled.
            if (myCalendarBean.isSelected) {
                // Because isSelected is tested first, a cell that is both selected and today shows
                // the selected colours.
                tvCalendarItemDay.setTextColor(Color.parseColor("#FFFFFF"));
                tvCalendarItemDay.setBackgroundColor(Color.parseColor("#FF8A3D"));
            } else if (myCalendarBean.isToday) {
                tvCalendarItemDay.setTextColor(Color.parseColor("#FF8A3D"));
                tvCalendarItemDay.setBackgroundColor(Color.parseColor("#FFE3CC"));
            } else {
                tvCalendarItemDay.setTextColor(Color.parseColor("#333333"));
                tvCalendarItemDay.setBackgroundColor(Color.TRANSPARENT);
            }
            // INVISIBLE keeps the dot's space, unlike GONE, so cells with and without a record
            // keep the same layout.
            baseViewHolder.getView(R.id.vCalendarItemDot).setVisibility(myCalendarBean.hasRecord ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
