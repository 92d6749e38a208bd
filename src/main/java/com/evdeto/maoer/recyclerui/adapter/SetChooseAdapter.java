/*
 * Lists text options and marks each one's selected state from its ChooseItem. Taps go to a
 * ClickListener built from this adapter and the row position, and the choice itself is handled
 * there.
 */
package com.evdeto.maoer.recyclerui.adapter;

import model.ChooseItem;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callback.ChooseListener;

import com.evdeto.maoer.recyclerui.items.SetChooseHolder;
import com.ioquulinstudio.maoer.R;

import java.util.List;

import app.view.handlers.ClickListener;
import app.view.handlers.LayoutInflaters;

public class SetChooseAdapter extends RecyclerView.Adapter {

    public List<ChooseItem> items;
    public ChooseListener listener;

    public SetChooseAdapter(ChooseListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaters.inflate(parent,R.layout.custom_item_setcheck,parent,false);
        return new SetChooseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderIn, int i) {
        SetChooseHolder holder = (SetChooseHolder) holderIn;
        // The entry is dereferenced without a null check, so items must not contain null entries.
        ChooseItem choice = this.items.get(i);
        // Only the position is passed to the listener, so it must look the item up again in items.
        holder.itemSetChoose.setOnClickListener(new ClickListener(this,i));
        holder.tvItemSetTitle.setText(choice.text);
        // The selected flag is reapplied on every bind, so a recycled row takes this item's state
        // and not the one it had before.
        holder.tvItemSetTitle.setSelected(choice.selected);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

}
