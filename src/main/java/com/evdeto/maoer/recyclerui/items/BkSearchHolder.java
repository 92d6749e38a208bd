/*
 * Caches the views of one search result row: name, summary, score, author and count texts, a cover
 * image and the clickable row container. All seven lookups run once in the constructor, so binding
 * code reads these fields directly. An id absent from the inflated layout leaves its field null.
 */
package com.evdeto.maoer.recyclerui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ioquulinstudio.maoer.R;

public class BkSearchHolder extends RecyclerView.ViewHolder {
    public TextView tvSearchBkName;
    public TextView tvContentToBk;
    public TextView tvScoreToSearchBk;
    public TextView tvSearchToAuthor;
    public ImageView ivCover;
    public TextView tvSearchTextCount;
    public View itemSearchBk;
    public BkSearchHolder(View itemView) {
        super(itemView);
        tvSearchBkName = itemView.findViewById(R.id.tvSearchBkName);
        tvContentToBk = itemView.findViewById(R.id.tvContentToBk);
        tvScoreToSearchBk = itemView.findViewById(R.id.tvScoreToSearchBk);
        tvSearchToAuthor = itemView.findViewById(R.id.tvSearchToAuthor);
        ivCover = itemView.findViewById(R.id.ivCover);
        tvSearchTextCount = itemView.findViewById(R.id.tvSearchTextCount);
        itemSearchBk = itemView.findViewById(R.id.itemSearchBk);
    }
}
