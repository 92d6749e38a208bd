/*
 * Lists category tags as titled chips and forwards taps through a BookAdapterClickListener that
 * carries this adapter and the tag bean. The first four chips always show a hot marker, and later
 * chips show it at random on each bind.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callback.MasterTagListener;

import com.evdeto.maoer.recyclerui.items.MasterTagHolder;
import com.evdeto.maoer.remotes.mastercate.MasterCateBean;
import com.ioquulinstudio.maoer.R;

import app.ui.listener.BookAdapterClickListener;

import java.util.List;
import java.util.Random;

import app.common.StringUtils;

import app.view.handlers.LayoutInflaters;

public class MasterTagAdapter extends RecyclerView.Adapter {

    public List<MasterCateBean> cates;
    public MasterTagListener listener;

    public MasterTagAdapter(MasterTagListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaters.inflate(parent,R.layout.custom_item_master_tag,parent,false);
        return new MasterTagHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderIn, int i) {
        MasterTagHolder holder = (MasterTagHolder) holderIn;
        MasterCateBean tag = cates.get(i);
        if (tag == null) {
            return;
        }
        // Positions 0 to 3 always display the hot marker.
        if (i < 4) {
            holder.viewMasterTagHot.setVisibility(View.VISIBLE);
        } else {
            // nextInt(100) yields 0 to 99, and the test passes for 0 through 10. That is 11 of 100
            // values, so the chance is about 11%. A fresh Random is drawn on every bind, so a
            // chip's marker can change when the row is rebound while scrolling.
            Random random = new Random();
            boolean showHot = random.nextInt(100) <= 10;
            // INVISIBLE keeps the marker's space, unlike GONE, so a chip's layout is the same
            // whether or not the marker shows.
            holder.viewMasterTagHot.setVisibility(showHot ? View.VISIBLE : View.INVISIBLE);
        }
        holder.tvMasterTagTitle.setText(StringUtils.safeText(tag.cateTitle));
        holder.itemMasterTag.setOnClickListener(new BookAdapterClickListener(this,tag));
    }

    @Override
    public int getItemCount() {
        return this.cates == null ? 0 : this.cates.size();
    }
}
