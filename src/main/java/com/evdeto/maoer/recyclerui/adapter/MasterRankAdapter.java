/*
 * Renders a short ranked list of book titles, each with a medal icon chosen by position, and has
 * no listener or click handling. RankListAdapter creates one of these for every rank card and
 * fills its books list.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.maoer.recyclerui.items.MasterRankHolder;
import com.evdeto.maoer.remotes.master.MasterBk;
import com.ioquulinstudio.maoer.R;

import java.util.List;

import app.common.StringUtils;

import app.view.handlers.LayoutInflaters;

public class MasterRankAdapter extends RecyclerView.Adapter {

    public List<MasterBk> books;
    /**
     * Holds three icons, for places one to three, in order. The icon is looked up by adapter
     * position.
     */
    public int[] rankIconIds = new int[]{R.mipmap.icon_master_rank_top1,
            R.mipmap.icon_master_rank_top2,R.mipmap.icon_master_rank_top3};

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaters.inflate(parent,R.layout.custom_item_master_rank,parent,false);
        return new MasterRankHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderIn, int i) {
        MasterRankHolder holder = (MasterRankHolder) holderIn;
        MasterBk book = books.get(i);
        if (book == null){
            return;
        }
        // The position indexes rankIconIds directly, so binding is defined only for positions 0, 1
        // and 2. For example, the book at position 2 gets icon_master_rank_top3.
        holder.ivMasterRank.setImageResource(rankIconIds[i]);
        holder.tvMasterRank.setText(StringUtils.safeText(book.maoBookTitle));
    }

    @Override
    public int getItemCount() {
        return this.books == null ? 0 : this.books.size();
    }
}
