/*
 * Caches the views TimerAdapter binds: a title, a selection image whose selected state mirrors the
 * item, a divider hidden on the last row, and the container that receives the click listener.
 */
package com.evdeto.maoer.recyclerui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ioquulinstudio.maoer.R;

public class TimerHolder extends RecyclerView.ViewHolder {
    public TextView tvMusicTitle;
    public ImageView checkboxBgm;
    public View line;
    public View itemBgm;
    public TimerHolder(View itemView) {
        super(itemView);
        tvMusicTitle = itemView.findViewById(R.id.tvMusicTitle);
        checkboxBgm = itemView.findViewById(R.id.checkboxBgm);
        line = itemView.findViewById(R.id.line);
        itemBgm = itemView.findViewById(R.id.itemBgm);
    }
}
