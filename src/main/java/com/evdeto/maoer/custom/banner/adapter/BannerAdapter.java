package com.evdeto.maoer.custom.banner.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.listener.ItemClickListener;

/**
 * Adapter of a Banner. With more than one page it reports increaseCount extra items (by default
 * one copy of the last page before the first and one of the first after the last) so the banner
 * can loop; positions are mapped back to the real page for binding and clicks.
 */
public abstract class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List datas;
    public int increaseCount = 2;
    public OnBannerListener listener;

    public BannerAdapter(List datas) {
        this.datas = datas;
    }

    public int getRealCount() {
        return datas.size();
    }

    /**
     * Maps an adapter position to its page, e.g. with 3 pages and two extra items positions 0..4
     * become 2, 0, 1, 2, 0.
     */
    public int getRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount == 0) {
            return 0;
        }
        int real = (position - increaseCount / 2) % realCount;
        return real < 0 ? real + realCount : real;
    }

    @Override
    public int getItemCount() {
        int realCount = getRealCount();
        return realCount > 1 ? realCount + increaseCount : realCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int real = getRealPosition(position);
        final Object data = datas.get(real);
        onBindView(holder, data, real, getRealCount());
        // A banner listener, when set, takes the click over from whatever onBindView set.
        if (listener != null) {
            holder.itemView.setOnClickListener(new ItemClickListener(this, data, real));
        }
    }

    /**
     * Returns the RecyclerView.ViewHolder of one page.
     */
    public abstract Object onCreateHolder(ViewGroup parent, int viewType);

    /**
     * Fills the holder made by onCreateHolder with data, the item of page position of size pages.
     */
    public abstract void onBindView(Object holder, Object data, int position, int size);

    public interface OnBannerListener {
        void onBannerClick(Object data, int position);
    }
}
