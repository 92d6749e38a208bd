/*
 * Binds MasterBk entries to compact book rows with title, viewer count, cover and detail text. The
 * public books list is assigned from outside without notification, and a null list yields zero
 * rows. Null entries inside the list are hidden rather than bound. Every other row gets a
 * BookAdapterClickListener carrying this adapter and that row's book.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.StringUtils;
import app.storage.ImageLoader;
import app.storage.JsonAssetLoader;
import callback.TagListCallback;
import app.ui.listener.BookAdapterClickListener;
import app.view.handlers.LayoutInflaters;
import com.evdeto.maoer.recyclerui.items.YearNewHolder;
import com.evdeto.maoer.remotes.master.MasterBk;
import com.ioquulinstudio.maoer.R;

import java.util.List;

public class YearNewAdapter extends RecyclerView.Adapter {
    /**
     * Assigned directly by the owner and never copied or notified on here, so the caller must
     * trigger a refresh after changing it.
     */
    public List<MasterBk> books;
    public TagListCallback listener;
    public YearNewAdapter(TagListCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount(){
        return books==null?0:books.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new YearNewHolder(LayoutInflaters.inflate(parent, R.layout.custom_item_more_bk, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        YearNewHolder yearNewHolder = (YearNewHolder) holder;
        final MasterBk book = books.get(position);
        // A null entry hides its row, which may show a recycled book, and binds none of its views.
        yearNewHolder.itemView.setVisibility(book == null ? View.GONE : View.VISIBLE);
        // The visibility line above also turns a row back to VISIBLE. That matters when a holder
        // last hidden for a null entry is reused for a real book.
        if(book==null)
        {
            return;
        }

        yearNewHolder.tvMoreTitle.setText(StringUtils.safeText(book.maoBookTitle));
        yearNewHolder.tvMasterHotCount.setText(JsonAssetLoader.formatCount(book.maoBookViewer));
        ImageLoader.load(book.maoBookImage, yearNewHolder.ivMoreCover);
        yearNewHolder.tvWordLength.setText(StringUtils.safeText(book.maoBookDetail));
        // Reset on each bind so a click always carries the book now at this position, not one from
        // the holder's earlier use.
        yearNewHolder.itemMoreBk.setOnClickListener(new BookAdapterClickListener(this, book));
    }
}
