/*
 * Shows rank cards, each with a title, a cover and a nested list of that rank's books drawn by a
 * fresh MasterRankAdapter. A tap on a card goes through a BookAdapterClickListener that carries
 * this adapter and the cube. Touches on the nested list go to a TouchListener built from the
 * holder.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callback.RankListener;

import com.evdeto.maoer.recyclerui.items.RankListHolder;
import com.evdeto.maoer.remotes.masterrank.ItemRankCube;
import com.ioquulinstudio.maoer.R;

import app.storage.ImageLoader;

import app.ui.listener.BookAdapterClickListener;

import java.util.List;

import app.common.StringUtils;

import app.view.handlers.LayoutInflaters;
import app.view.handlers.NonScrollLayoutManager;
import app.view.handlers.TouchListener;

public class RankListAdapter extends RecyclerView.Adapter {

    public List<ItemRankCube> cubes;
    public RankListener listener;

    public RankListAdapter(RankListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaters.inflate(parent,R.layout.custom_item_list_rank,parent,false);
        return new RankListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderIn, int i) {
        RankListHolder holder = (RankListHolder) holderIn;
        // A null cube returns before the nested list is set up, so a recycled card keeps its
        // previous inner adapter.
        ItemRankCube cube = this.cubes.get(i);
        if (cube == null) {
            return;
        }
        holder.rankListTitle.setText(StringUtils.safeText(cube.rankName));
        ImageLoader.loadRankImage(cube.rankCover,holder.listRankCover);
        //列表
        holder.rankList.setLayoutManager(new NonScrollLayoutManager(this, holder.listRankCover.getContext()));
        // A new NonScrollLayoutManager and a new MasterRankAdapter are created on every bind, so
        // nothing from the cube a recycled card showed before carries over.
        MasterRankAdapter adapter = new MasterRankAdapter();
        holder.rankList.setAdapter(adapter);
        holder.rankList.setOnTouchListener(new TouchListener(holder));
        // books is assigned after setAdapter, so the notifyDataSetChanged below is what makes the
        // inner list draw them. MasterRankAdapter picks icons by position, so each rankChilds is
        // expected to hold at most three books.
        adapter.books = cube.rankChilds;
        adapter.notifyDataSetChanged();
        holder.rankListItem.setOnClickListener(new BookAdapterClickListener(this,cube));
    }

    @Override
    public int getItemCount() {
        return this.cubes == null ? 0 : this.cubes.size();
    }
}
