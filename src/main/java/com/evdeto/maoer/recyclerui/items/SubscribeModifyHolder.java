/*
 * Caches one book row that has a selection image: title, chapter count, summary, score and viewer
 * texts, a cover, checkboxToBk and the clickable itemSubModify container. Each is found once by id
 * when the holder is built. Binding then only reads fields.
 */
package com.evdeto.maoer.recyclerui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ioquulinstudio.maoer.R;

public class SubscribeModifyHolder extends RecyclerView.ViewHolder {
    public TextView tvTitleToBk;
    public ImageView ivCover;
    public ImageView checkboxToBk;
    public TextView tvChapterCount;
    public TextView tvContentToBk;
    public TextView tvScoreToBk;
    public TextView tvReadPersons;
    public View itemSubModify;
    public SubscribeModifyHolder(View itemView) {
        super(itemView);
        tvTitleToBk = itemView.findViewById(R.id.tvTitleToBk);
        // The cover is found by the id cover, not by a name matching the field.
        ivCover = itemView.findViewById(R.id.cover);
        checkboxToBk = itemView.findViewById(R.id.checkboxToBk);
        tvChapterCount = itemView.findViewById(R.id.tvChapterCount);
        tvContentToBk = itemView.findViewById(R.id.tvContentToBk);
        tvScoreToBk = itemView.findViewById(R.id.tvScoreToBk);
        tvReadPersons = itemView.findViewById(R.id.tvReadPersons);
        itemSubModify = itemView.findViewById(R.id.itemSubModify);
    }
}
