/*
 * Supplies banner pages, each a full-size ImageView built in code rather than inflated. Binding
 * loads the BannerItem's image into that view and sets a tap handler built from the holder and the
 * item. The data list goes to the BannerAdapter base through the constructor. The overridden hooks
 * take and return Object, so the casts in onBindView need every data entry to be a BannerItem and
 * every holder to be a BannerImageHolder.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.maoer.custom.banner.adapter.BannerAdapter;
import com.evdeto.maoer.remotes.master.BannerItem;

import app.storage.ImageLoader;
import app.ui.listener.BookAdapterClickListener;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter {


    /**
     * The holder's root view is the ImageView itself, so the imageView field and itemView are the
     * same object.
     */
    public class BannerImageHolder extends RecyclerView.ViewHolder{

        public ImageView imageView;
        public BannerImageHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

    public BannerImageAdapter(List datas) {
        super(datas);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // A transparent background, MATCH_PARENT in both directions and CENTER_CROP make the image
        // fill the page. When the image's aspect ratio differs from the page, its edges are
        // cropped instead of leaving bars.
        imageView.setBackgroundColor(Color.TRANSPARENT);
        ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    /**
     * Shows the banner picture; a tap opens the book it names.
     */
    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        BannerImageHolder imageHolder = (BannerImageHolder) holder;
        BannerItem item = (BannerItem) data;
        ImageLoader.load(item.image, imageHolder.imageView);
        // The listener is replaced on every bind, so a reused page opens the item it now shows.
        imageHolder.imageView.setOnClickListener(new BookAdapterClickListener(imageHolder, item));
    }

}
