/*
 * Caches one font row's views: a clickable container, title text, a selection image, a second text
 * view and a progress bar. Lookups happen once in the constructor.
 */
package com.evdeto.maoer.recyclerui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ioquulinstudio.maoer.R;

public class FontNativerHolder extends RecyclerView.ViewHolder{
    /**
     * Typed as a plain View, so without a cast it offers only View methods such as click listeners
     * and visibility.
     */
    public View tvFontItem;
    public TextView tvFontTitle;
    public ImageView ivSelectFont;
    public TextView tvFontNativer;
    public ProgressBar pgOfFont;
    public FontNativerHolder(View itemView) {
        super(itemView);
        tvFontItem = itemView.findViewById(R.id.tvFontItem);
        tvFontTitle = itemView.findViewById(R.id.tvFontTitle);
        ivSelectFont = itemView.findViewById(R.id.ivSelectFont);
        tvFontNativer = itemView.findViewById(R.id.tvFontNativer);
        pgOfFont = itemView.findViewById(R.id.pgOfFont);
    }
}
