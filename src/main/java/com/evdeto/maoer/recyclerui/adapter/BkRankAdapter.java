/*
 * Shows a ranking of RankBk books in the rank layout through MasterBkHolder. The first three
 * positions get a medal flag image, and every row shows the title, the chapter count with a
 * resource suffix, the author and category, a cover, a score with a suffix and the viewer count.
 * The list is set from outside through items. Rank follows list order, so the caller must supply
 * the books already sorted.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.StringUtils;
import app.storage.ImageLoader;
import app.storage.JsonAssetLoader;
import app.ui.listener.BookAdapterClickListener;
import app.view.handlers.LayoutInflaters;

import callback.BkRankListener;

import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.recyclerui.items.MasterBkHolder;
import com.evdeto.maoer.remotes.masterrank.RankBk;
import com.ioquulinstudio.maoer.R;

import java.util.List;

public class BkRankAdapter extends RecyclerView.Adapter {

    public List<RankBk> items;
    public BkRankListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MasterBkHolder itemholder = (MasterBkHolder) holder;
        RankBk data = items.get(position);
        if (data != null) {

            // Positions 0, 1 and 2 map to the top1, top2 and top3 icons; position 3 or later hides
            // the flag. The else branch matters because holders are reused: a holder that showed
            // the top1 flag at position 0 may later be bound at position 7 and must lose it.
            if (position == 0) {
                itemholder.ivRankFlag.setVisibility(View.VISIBLE);
                itemholder.ivRankFlag.setImageResource(R.mipmap.icon_master_rank_top1);
            } else if (position == 1) {
                itemholder.ivRankFlag.setVisibility(View.VISIBLE);
                itemholder.ivRankFlag.setImageResource(R.mipmap.icon_master_rank_top2);
            } else if (position == 2) {
                itemholder.ivRankFlag.setVisibility(View.VISIBLE);
                itemholder.ivRankFlag.setImageResource(R.mipmap.icon_master_rank_top3);
            } else {
                itemholder.ivRankFlag.setVisibility(View.GONE);
            }

            itemholder.tvNameToBk.setText(StringUtils.safeText(data.maoBookTitle));
            // The chapter number is turned into text by concatenation, then followed by the
            // book_speak_length string resource.
            itemholder.tvChapterCount.setText(data.chapterNum + BaseApp.getResString(R.string.book_speak_length));
            // Author and big category are joined with " · " before safeText sees them, so safeText
            // receives one non-null string.
            itemholder.tvContentToBk.setText(StringUtils.safeText(data.maoBookAuthor + " · " + data.maoBookBigCate));
            ImageLoader.load(data.maoBookImage, itemholder.ivCover);
            // The score is formatted by formatScore and then followed by the score string
            // resource.
            itemholder.tvScoreToBk.setText(JsonAssetLoader.formatScore(data.maoBookScore) + BaseApp.getResString(R.string.score));
            itemholder.tvReadPersons.setText(JsonAssetLoader.formatCount(data.maoBookViewer));
            itemholder.itemBk.setOnClickListener(new BookAdapterClickListener(this,data));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MasterBkHolder(LayoutInflaters.inflate(parent, R.layout.custom_item_rank_bk, parent, false));
    }

    public BkRankAdapter(BkRankListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
