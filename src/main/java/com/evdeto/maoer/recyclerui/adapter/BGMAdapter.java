/*
 * Shows AnchorItem entries as background-music rows with a title, a mode and a size. A checkbox
 * view follows each entry's selected flag, and a divider line appears under every row except the
 * last. The list is set from outside through the public items field. The constructor's listener is
 * stored for use by the tap handler, which is built from this adapter, the position and the item.
 */
package com.evdeto.maoer.recyclerui.adapter;

import model.AnchorItem;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.ItemClickListener;
import app.view.handlers.LayoutInflaters;

import callback.AnchorListener;

import com.evdeto.maoer.recyclerui.items.BGMHolder;
import com.ioquulinstudio.maoer.R;

import java.util.List;

public class BGMAdapter extends RecyclerView.Adapter {

    public List<AnchorItem> items;
    public AnchorListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BGMHolder)holder).itemBgm.setOnClickListener(new ItemClickListener(this,position, items.get(position)));
        AnchorItem data= items.get(position);
        ((BGMHolder)holder).tvMusicTitle.setText(data.name);
        ((BGMHolder)holder).tvMusicMode.setText(data.mode);
        ((BGMHolder)holder).tvMusicSize.setText(data.size);

        ((BGMHolder)holder).checkboxBgm.setSelected(data.selected);

        ((BGMHolder)holder).line.setVisibility(position == items.size()-1?View.GONE:View.VISIBLE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BGMHolder(LayoutInflaters.inflate(parent, R.layout.custom_item_bgm,parent,false));
    }

    public BGMAdapter(AnchorListener listener) {
        this.listener =listener;
    }

    @Override
    public int getItemCount() {
        return items == null?0:items.size();
    }
}
