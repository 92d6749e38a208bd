/*
 * Caches the views of a background music row: title, mode and size texts, a checkbox image, a
 * divider line and the clickable row. All lookups run once in the constructor.
 */
package com.evdeto.maoer.recyclerui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ioquulinstudio.maoer.R;

public class BGMHolder extends RecyclerView.ViewHolder {
    public TextView tvMusicTitle;
    public TextView tvMusicMode;
    public TextView tvMusicSize;
    public ImageView checkboxBgm;
    public View line;
    public View itemBgm;
    public BGMHolder(View itemView) {
        super(itemView);
        tvMusicTitle = itemView.findViewById(R.id.tvMusicTitle);
        // The id's spelling differs from the field name, and the lookup must use the id exactly as
        // the layout declares it.
        tvMusicMode = itemView.findViewById(R.id.tvMisicMode);
        tvMusicSize = itemView.findViewById(R.id.tvMusicSize);
        checkboxBgm = itemView.findViewById(R.id.checkboxBgm);
        line = itemView.findViewById(R.id.line);
        itemBgm = itemView.findViewById(R.id.itemBgm);
    }
}
