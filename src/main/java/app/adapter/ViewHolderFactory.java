/*
 * Creates a view holder of type VH for a parent and a view type.
 */
package app.adapter;

import android.view.ViewGroup;

public interface ViewHolderFactory<T, VH> {
    /**
     * 创建viewholder
     */
    VH createViewHolder(ViewGroup parent, int type);

}
