/*
 * Caches one category tile's views: a title, a cover image, the totalCateBlur image and the
 * clickable container. Each is found once by id when the holder is built, so binding reads fields
 * instead of searching the view tree.
 */
package com.evdeto.maoer.recyclerui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ioquulinstudio.maoer.R;

public class MasterCateHolder extends RecyclerView.ViewHolder {
    public TextView tvMasterTagTitle;
    public ImageView ivMasterCateCover;
    public ImageView totalCateBlur;
    public View itemMasterCate;
    public MasterCateHolder(View itemView) {
        super(itemView);
        tvMasterTagTitle = itemView.findViewById(R.id.tvMasterTagTitle);
        ivMasterCateCover = itemView.findViewById(R.id.ivMasterCateCover);
        totalCateBlur = itemView.findViewById(R.id.totalCateBlur);
        itemMasterCate = itemView.findViewById(R.id.itemMasterCate);
    }
}
