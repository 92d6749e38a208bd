/*
 * Shows BkEvery books as rows from the more-book layout, using YearNewHolder for the views. Each
 * row gets a title, a formatted count, a cover, the intro text and a tap handler built from this
 * adapter and the book. The list comes in through the public items field. The constructor's
 * listener is kept in a public field.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.StringUtils;
import app.storage.ImageLoader;
import app.storage.JsonAssetLoader;
import app.ui.listener.BookAdapterClickListener;
import app.view.handlers.LayoutInflaters;

import callback.BkMoreListener;

import com.evdeto.maoer.recyclerui.items.YearNewHolder;
import com.evdeto.maoer.remotes.BkEvery;
import com.ioquulinstudio.maoer.R;

import java.util.List;

public class BkMoreAdapter extends RecyclerView.Adapter {

    public List<BkEvery> items;
    public BkMoreListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        YearNewHolder itemholder = (YearNewHolder) holder;
        BkEvery data= items.get(position);
        // A null entry is skipped entirely, so its row keeps whatever its views were last given.
        if (data!=null){
            itemholder.tvMoreTitle.setText(StringUtils.safeText(data.bkName));
            // The count goes through JsonAssetLoader.formatCount rather than being shown raw.
            itemholder.tvMasterHotCount.setText(JsonAssetLoader.formatCount(data.amount));
            ImageLoader.load(data.bkImg,itemholder.ivMoreCover);
            itemholder.tvWordLength.setText(StringUtils.safeText(data.bkIntro));
            // A fresh handler per bind ties the row to the book at this position, not to one it
            // showed before recycling.
            itemholder.itemMoreBk.setOnClickListener(new BookAdapterClickListener(this,data));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new YearNewHolder(LayoutInflaters.inflate(parent, R.layout.custom_item_more_bk,parent,false));
    }

    public BkMoreAdapter(BkMoreListener listener) {
        this.listener =listener;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return items == null?0:items.size();
    }
}
