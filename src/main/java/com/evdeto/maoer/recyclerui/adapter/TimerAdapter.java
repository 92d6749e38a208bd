/*
 * Shows AnchorItem rows, each with a name, a selected marker and a divider line. The owner assigns
 * the public items list directly, and a null list counts as zero rows, so binding never runs
 * before a list is set. Each bind gives the row a fresh ItemClickListener built from this adapter,
 * the row position and its item.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import model.AnchorItem;
import callback.AnchorListener;
import app.ui.listener.ItemClickListener;
import app.view.handlers.LayoutInflaters;
import com.evdeto.maoer.recyclerui.items.TimerHolder;
import com.ioquulinstudio.maoer.R;

import java.util.List;

public class TimerAdapter extends RecyclerView.Adapter {
    /**
     * Assigned from outside. Assigning it does not notify the RecyclerView, so the caller must
     * request a refresh.
     */
    public List<AnchorItem> items = null;
    public AnchorListener listener;
    public TimerAdapter(AnchorListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimerHolder(LayoutInflaters.inflate(parent, R.layout.custom_item_timer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TimerHolder anchorHolder = (TimerHolder) holder;
        AnchorItem item = items.get(position);
        anchorHolder.itemBgm.setOnClickListener(new ItemClickListener(this, position, item));
        anchorHolder.tvMusicTitle.setText(item.name);
        anchorHolder.checkboxBgm.setSelected(item.selected);
        // the last row has no divider line
        anchorHolder.line.setVisibility(position==items.size()-1?View.GONE:View.VISIBLE);
    }
}
