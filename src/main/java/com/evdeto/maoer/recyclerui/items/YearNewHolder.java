/*
 * Caches the views YearNewAdapter binds: title, viewer count, cover, detail text and the clickable
 * container. All are found once by id.
 */
package com.evdeto.maoer.recyclerui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ioquulinstudio.maoer.R;

public class YearNewHolder extends RecyclerView.ViewHolder {
    public TextView tvMoreTitle;
    public ImageView ivMoreCover;
    public TextView tvMasterHotCount;
    public TextView tvWordLength;
    public View itemMoreBk;
    public YearNewHolder(View itemView) {
        super(itemView);
        tvMoreTitle = itemView.findViewById(R.id.tvMoreTitle);
        // Uses the id ivMoreVocer as declared, and its spelling differs from the field name.
        ivMoreCover = itemView.findViewById(R.id.ivMoreVocer);
        tvMasterHotCount = itemView.findViewById(R.id.tvMasterHotCount);
        tvWordLength = itemView.findViewById(R.id.tvWordLength);
        itemMoreBk = itemView.findViewById(R.id.itemMoreBk);
    }
}
