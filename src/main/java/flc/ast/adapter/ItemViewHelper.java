package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Sets the visibility of two views of a row at once.
 */
public class ItemViewHelper {
    public static void setVisibilities(BaseViewHolder holder, int id1, int v1, int id2, int v2) {
        holder.getView(id1).setVisibility(v1);
        holder.getView(id2).setVisibility(v2);
    }
}
