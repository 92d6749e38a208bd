/*
 * Caches the views of one book row bound by WholeBkAdapter: title, chapter count, summary, score
 * and viewer texts, a cover, a rank flag image and the clickable row. WholeBkAdapter fills every
 * field except ivRankFlag and sets its click listener on itemBk. Because all lookups happen here
 * once, each bind only reads fields.
 */
package com.evdeto.maoer.recyclerui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ioquulinstudio.maoer.R;

public class MasterBkHolder extends RecyclerView.ViewHolder {
    public TextView tvNameToBk;
    public TextView tvChapterCount;
    public TextView tvContentToBk;
    public ImageView ivRankFlag;
    public ImageView ivCover;
    public TextView tvScoreToBk;
    public TextView tvReadPersons;
    public View itemBk;
    public MasterBkHolder(View itemView) {
        super(itemView);
        tvNameToBk = itemView.findViewById(R.id.tvNameToBk);
        tvChapterCount = itemView.findViewById(R.id.tvChapterCount);
        tvContentToBk = itemView.findViewById(R.id.tvContentToBk);
        ivRankFlag = itemView.findViewById(R.id.ivRankFlag);
        ivCover = itemView.findViewById(R.id.ivCover);
        tvScoreToBk = itemView.findViewById(R.id.tvScoreToBk);
        tvReadPersons = itemView.findViewById(R.id.tvReadPersons);
        itemBk = itemView.findViewById(R.id.itemBk);
    }
}
