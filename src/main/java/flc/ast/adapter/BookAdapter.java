/*
 * Binds MyBookMarkBean-free MyBookBean entries to item_book cells through one item provider of
 * view type 1, added after a StkSingleSpanProvider built with 270. Each bind picks one of three
 * looks from two inputs, the shared isEditMode flag and whether bookName is empty: the whole cell
 * hidden, an add slot, or a book cell with cover, name, size, read icon and a corner icon. For a
 * filled row, the corner icon's drawable is the only thing that differs between edit mode and
 * normal mode.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import el.xmds.lj.R;

import flc.ast.bean.MyBookBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Book grid whose rows depend on isEditMode; an entry whose bookName is null or empty takes a
 * separate layout state instead of a book.
 */
public class BookAdapter extends StkProviderMultiAdapter<MyBookBean> {
    /**
     * Read on every convert call, so rows already on screen keep their old look after this changes
     * until the adapter binds them again.
     */
    public boolean isEditMode = false;

    public BookAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(270));
        addItemProvider(new BookItemProvider());
    }

    public class BookItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_book;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyBookBean myBookBean = (MyBookBean) o;
            // Reset to VISIBLE first because a recycled holder may come from an empty edit-mode
            // row that hid it; without this, a filled row could stay invisible.
            baseViewHolder.getView(R.id.rlBookItemView).setVisibility(View.VISIBLE);
            if (isEditMode) {
                // In edit mode an entry with an empty bookName hides the whole rlBookItemView, so
                // only filled entries are shown.
                if (TextUtils.isEmpty(myBookBean.bookName)) {
                    baseViewHolder.getView(R.id.rlBookItemView).setVisibility(View.GONE);
                } else {
                    // Visibilities are passed for every view in each branch, so whatever state a
                    // recycled holder carries from another branch is overwritten.
                    ItemViewHelper.setVisibilities(baseViewHolder, R.id.ivBookItemIcon, View.VISIBLE, R.id.ivBookItemAdd, View.GONE);
                    ItemViewHelper.setVisibilities(baseViewHolder, R.id.tvBookItemText, View.GONE, R.id.tvBookItemSize, View.VISIBLE);
                    ItemViewHelper.setVisibilities(baseViewHolder, R.id.tvBookItemName, View.VISIBLE, R.id.ivBookItemDelete, View.VISIBLE);
                    baseViewHolder.getView(R.id.ivBookItemRead).setVisibility(View.VISIBLE);
                    // Glide loads iconPath asynchronously, so the cover can appear after the name
                    // and size text have been set.
                    Glide.with(getContext()).load(myBookBean.iconPath).into((ImageView) baseViewHolder.getView(R.id.ivBookItemIcon));
                    baseViewHolder.setText(R.id.tvBookItemName, myBookBean.bookName);
                    baseViewHolder.setText(R.id.tvBookItemSize, myBookBean.size);
                    // Edit mode gives the corner icon shoucang1, while a filled row outside edit
                    // mode uses shanshu0 for the same view.
                    baseViewHolder.setImageResource(R.id.ivBookItemDelete, R.drawable.shoucang1);
                }
            } else {
                // Outside edit mode an empty bookName shows the add slot: ivBookItemAdd and
                // tvBookItemText visible, icon, name, size, delete and read hidden.
                if (TextUtils.isEmpty(myBookBean.bookName)) {
                    // The add slot sets no text or image, so hidden views keep whatever a recycled
                    // holder last showed; only their visibility changes.
                    ItemViewHelper.setVisibilities(baseViewHolder, R.id.ivBookItemIcon, View.GONE, R.id.ivBookItemAdd, View.VISIBLE);
                    ItemViewHelper.setVisibilities(baseViewHolder, R.id.tvBookItemText, View.VISIBLE, R.id.tvBookItemSize, View.GONE);
                    ItemViewHelper.setVisibilities(baseViewHolder, R.id.tvBookItemName, View.GONE, R.id.ivBookItemDelete, View.GONE);
                    baseViewHolder.getView(R.id.ivBookItemRead).setVisibility(View.GONE);
                } else {
                    ItemViewHelper.setVisibilities(baseViewHolder, R.id.ivBookItemIcon, View.VISIBLE, R.id.ivBookItemAdd, View.GONE);
                    ItemViewHelper.setVisibilities(baseViewHolder, R.id.tvBookItemText, View.GONE, R.id.tvBookItemSize, View.VISIBLE);
                    ItemViewHelper.setVisibilities(baseViewHolder, R.id.tvBookItemName, View.VISIBLE, R.id.ivBookItemDelete, View.VISIBLE);
                    baseViewHolder.getView(R.id.ivBookItemRead).setVisibility(View.VISIBLE);
                    // Cover, name and size are loaded the same way as in the edit-mode branch.
                    Glide.with(getContext()).load(myBookBean.iconPath).into((ImageView) baseViewHolder.getView(R.id.ivBookItemIcon));
                    baseViewHolder.setText(R.id.tvBookItemName, myBookBean.bookName);
                    baseViewHolder.setText(R.id.tvBookItemSize, myBookBean.size);
                    baseViewHolder.setImageResource(R.id.ivBookItemDelete, R.drawable.shanshu0);
                }
            }
        }
    }
}
