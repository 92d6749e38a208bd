/*
 * Caches one rank list block: a title, a cover image, a nested RecyclerView and the clickable
 * container. The nested list shows nothing until whoever binds this holder gives it an adapter and
 * a layout manager.
 */
package com.evdeto.maoer.recyclerui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ioquulinstudio.maoer.R;

public class RankListHolder extends RecyclerView.ViewHolder {
    public TextView rankListTitle;
    public ImageView listRankCover;
    public RecyclerView rankList;
    public View rankListItem;
    public RankListHolder(View itemView) {
        super(itemView);
        rankListTitle = itemView.findViewById(R.id.rankListTitle);
        listRankCover = itemView.findViewById(R.id.listRankCover);
        rankList = itemView.findViewById(R.id.rankList);
        rankListItem = itemView.findViewById(R.id.rankListItem);
    }
}
