/*
 * Shows reading-history MoerBook entries from the history layout through MasterBkHolder. Each row
 * gets the name, the chapter count with a resource suffix, the intro, a cover, the score with a
 * suffix and the formatted reader count. Each row also gets a tap handler built from this adapter
 * and the book. The list is set from outside through the public items field. The constructor's
 * listener is stored in a public field.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.StringUtils;
import app.storage.ImageLoader;
import app.storage.JsonAssetLoader;
import app.ui.listener.BookAdapterClickListener;
import app.view.handlers.LayoutInflaters;

import callback.HistoryListener;

import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.recyclerui.items.MasterBkHolder;
import com.evdeto.maoer.remotes.MoerBook;
import com.ioquulinstudio.maoer.R;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {

    public List<MoerBook> items;
    public HistoryListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MasterBkHolder itemholder = (MasterBkHolder) holder;
        MoerBook data = items.get(position);
        // A null entry is skipped, and the reused row's views stay as they were.
        if (data != null) {

            itemholder.tvNameToBk.setText(StringUtils.safeText(data.bkName));

            // chaptersCount is turned into text by concatenation, then the book_speak_length
            // string resource is appended.
            itemholder.tvChapterCount.setText(data.chaptersCount + BaseApp.getResString(R.string.book_speak_length));
            itemholder.tvContentToBk.setText(StringUtils.safeText(data.bkIntro));
            ImageLoader.load(data.bkImg, itemholder.ivCover);
            // The score is formatted by formatScore and followed by the score string resource.
            itemholder.tvScoreToBk.setText(JsonAssetLoader.formatScore(data.bkIndex) + BaseApp.getResString(R.string.score));
            // The reader count goes through formatCount before display.
            itemholder.tvReadPersons.setText(JsonAssetLoader.formatCount(data.amount));
            itemholder.itemBk.setOnClickListener(new BookAdapterClickListener(this,data));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MasterBkHolder(LayoutInflaters.inflate(parent, R.layout.custom_item_history, parent, false));
    }

    public HistoryAdapter(HistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter is usable before items is assigned.
        return items == null ? 0 : items.size();
    }
}
