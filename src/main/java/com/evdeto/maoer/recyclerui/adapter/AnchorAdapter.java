/*
 * Shows a list of AnchorItem entries as rows from the anchor item layout, each with a name, a
 * description, an image resource and a check mark that appears only when the entry is selected.
 * The items list is public and is filled from outside. The listener from the constructor is kept
 * in a public field, and each row's tap handler is built from this adapter, the row position and
 * that row's item.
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

import com.evdeto.maoer.recyclerui.items.AnchorHolder;
import com.ioquulinstudio.maoer.R;

import java.util.List;

public class AnchorAdapter extends RecyclerView.Adapter {

    public List<AnchorItem> items;
    public AnchorListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AnchorHolder)holder).itemAnchor.setOnClickListener(new ItemClickListener(this,position, items.get(position)));
        AnchorItem data= items.get(position);
        ((AnchorHolder)holder).tvAnchorName.setText(data.name);
        ((AnchorHolder)holder).tvAnchorDesc.setText(data.desc);
        ((AnchorHolder)holder).ivPopupBkImage.setImageResource(data.imageRes);
        ((AnchorHolder)holder).anchorChecked.setVisibility(data.selected?View.VISIBLE:View.GONE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AnchorHolder(LayoutInflaters.inflate(parent, R.layout.custom_item_anchor,parent,false));
    }

    public AnchorAdapter(AnchorListener listener) {
        this.listener =listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before items is set.
        return items == null?0:items.size();
    }
}
