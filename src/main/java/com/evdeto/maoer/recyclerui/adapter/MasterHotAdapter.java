/*
 * Shows book entries as rows with a title, a detail line, a formatted viewer count and a cover.
 * Row taps are forwarded through a BookAdapterClickListener that carries this adapter and the
 * book. The books list is assigned from outside, and a null list gives zero rows.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callback.MasterHotListener;

import com.evdeto.maoer.recyclerui.items.MasterHotHolder;
import com.evdeto.maoer.remotes.master.MasterBk;
import com.ioquulinstudio.maoer.R;

import app.storage.ImageLoader;
import app.storage.JsonAssetLoader;

import app.ui.listener.BookAdapterClickListener;

import java.util.List;

import app.common.StringUtils;

import app.view.handlers.LayoutInflaters;

public class MasterHotAdapter extends RecyclerView.Adapter {

    public List<MasterBk> books;
    public MasterHotListener listener;

    public MasterHotAdapter(MasterHotListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaters.inflate(parent,R.layout.custom_item_master_hot,parent,false);
        return new MasterHotHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderIn, int i) {
        MasterHotHolder holder = (MasterHotHolder) holderIn;
        MasterBk book = books.get(i);
        // A null entry returns before any view is touched, so a recycled row keeps its previous
        // text and cover.
        if (book == null) return;
        holder.tvMasterHotTitle.setText(StringUtils.safeText(book.maoBookTitle));
        holder.tvMasterContent.setText(StringUtils.safeText(book.maoBookDetail));
        // The raw viewer number is passed through JsonAssetLoader.formatCount instead of being
        // shown as is.
        holder.tvMasterHotCount.setText(JsonAssetLoader.formatCount(book.maoBookViewer));
        ImageLoader.load(book.maoBookImage, holder.ivMasterHotCover);
        // The listener is rebuilt on each bind, so a recycled row points at the book currently at
        // its position.
        holder.itemMasterHot.setOnClickListener(new BookAdapterClickListener(this,book));
    }

    @Override
    public int getItemCount() {
        return this.books == null ? 0 : this.books.size();
    }
}
