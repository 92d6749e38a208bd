/*
 * Shows search-suggestion strings with the current keyword highlighted in each one, and reports
 * taps through a BookAdapterClickListener that carries the tapped string. The caller sets items
 * and keyword and then notifies the adapter. A null list yields no rows.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callback.BookListCallback;

import com.evdeto.maoer.recyclerui.items.MatcherHolder;
import com.ioquulinstudio.maoer.R;

import app.storage.JsonAssetLoader;

import app.ui.listener.BookAdapterClickListener;

import java.util.List;

import app.common.StringUtils;

import app.view.handlers.LayoutInflaters;

public class MatcherAdapter extends RecyclerView.Adapter {

    public List<String> items;
    /**
     * Read again at every bind, so a new keyword only shows after the rows are rebound.
     */
    public String keyword;

    public BookListCallback listener;

    public MatcherAdapter(BookListCallback listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaters.inflate(parent,R.layout.custom_item_mather,parent,false);
        return new MatcherHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderIn, int i) {
        MatcherHolder holder = (MatcherHolder) holderIn;
        String item = this.items.get(i);
        if (item == null) {
            return;
        }
        // Both the item and the keyword go through StringUtils.safeText before
        // JsonAssetLoader.highlight builds the styled text. This means a null keyword still
        // reaches highlight as a string.
        CharSequence s = JsonAssetLoader.highlight(StringUtils.safeText(item),StringUtils.safeText(keyword));
        holder.tvMatcherName.setText(s);
        holder.itemMatcher.setOnClickListener(new BookAdapterClickListener(this,item));
    }

    @Override
    public int getItemCount() {
        if (this.items == null) {
            return 0;
        } else {
            return this.items.size();
        }
    }

}
