/*
 * Caches the label, image and clickable container of one rank row. Each is found once by id in the
 * constructor, so binds reuse them.
 */
package com.evdeto.maoer.recyclerui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ioquulinstudio.maoer.R;

public class MasterRankHolder extends RecyclerView.ViewHolder {
    public TextView tvMasterRank;
    public ImageView ivMasterRank;
    public View itemMasterRank;
    public MasterRankHolder(View itemView) {
        super(itemView);
        tvMasterRank = itemView.findViewById(R.id.tvMasterRank);
        ivMasterRank = itemView.findViewById(R.id.ivMasterRank);
        itemMasterRank = itemView.findViewById(R.id.itemMasterRank);
    }
}
