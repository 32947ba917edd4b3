/*
 * Binds note beans to item_record rows through a multi-type adapter whose only row provider
 * declares view type 1. On each bind, that provider copies the note's title, time and content into
 * three text views.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import el.xmds.lj.R;

import flc.ast.bean.MyRecordBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Lists MyRecordBean notes with title, time and content; the screens add llRecordItemView and
 * ivRecordItemMore as child click views.
 */
public class RecordAdapter extends StkProviderMultiAdapter<MyRecordBean> {
    public RecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(150));
        addItemProvider(new RecordItemProvider());
    }

    public class RecordItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyRecordBean myRecordBean = (MyRecordBean) o;
            // All three fields are written on every bind, so a recycled row never keeps text from
            // the note it showed before.
            baseViewHolder.setText(R.id.tvRecordItemTitle, myRecordBean.title);
            baseViewHolder.setText(R.id.tvRecordItemTime, myRecordBean.time);
            baseViewHolder.setText(R.id.tvRecordItemContent, myRecordBean.content);
        }
    }
}
