/*
 * Shows a list of ChapterInfo entries as rows from the chapter layout, each displaying the chapter
 * title. Each row gets a tap handler built from this adapter, the chapter and its position. The
 * list comes in through the public items field. The constructor's listener is kept in a public
 * field.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.StringUtils;
import app.ui.listener.ItemClickListener;
import app.view.handlers.LayoutInflaters;

import callback.CharListener;

import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.recyclerui.items.DescCharHolder;
import com.ioquulinstudio.maoer.R;

import java.util.List;

public class DescCharAdapter extends RecyclerView.Adapter {

    public List<ChapterInfo> items;
    public CharListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DescCharHolder itemholder = (DescCharHolder) holder;
        ChapterInfo data = items.get(position);
        // Null entries are skipped, leaving a reused row's title and handler as they were.
        if (data != null) {
            itemholder.tvDescCharTitle.setText(StringUtils.safeText(data.tit));
            // The handler is rebuilt on each bind so the position it carries matches the row's
            // current place.
            itemholder.itemDescChar.setOnClickListener(new ItemClickListener(this, data, position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DescCharHolder(LayoutInflaters.inflate(parent, R.layout.custom_item_descchar, parent, false));
    }

    public DescCharAdapter(CharListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is null.
        return items == null ? 0 : items.size();
    }
}
