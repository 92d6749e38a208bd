/*
 * Caches one row's title, content and count texts, a cover image and the clickable container, each
 * found once by id.
 */
package com.evdeto.maoer.recyclerui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ioquulinstudio.maoer.R;

public class MasterHotHolder extends RecyclerView.ViewHolder{
    public TextView tvMasterHotTitle;
    public TextView tvMasterContent;
    public ImageView ivMasterHotCover;
    public TextView tvMasterHotCount;
    public View itemMasterHot;
    public MasterHotHolder(View itemView) {
        super(itemView);
        // This TextView field is looked up by an id with an iv prefix. The id must match the
        // layout, and a view of another type under that id would fail the assignment at runtime.
        tvMasterHotTitle = itemView.findViewById(R.id.ivMasterHotTitle);
        tvMasterContent = itemView.findViewById(R.id.tvMasterContent);
        ivMasterHotCover = itemView.findViewById(R.id.ivMasterHotCover);
        tvMasterHotCount = itemView.findViewById(R.id.tvMasterHotCount);
        itemMasterHot = itemView.findViewById(R.id.itemMasterHot);
    }
}
