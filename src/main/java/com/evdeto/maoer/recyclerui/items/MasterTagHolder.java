/*
 * Caches one tag row's title, its clickable container and the viewMasterTagHot view. That view is
 * a plain View whose visibility can be toggled per bind.
 */
package com.evdeto.maoer.recyclerui.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ioquulinstudio.maoer.R;

public class MasterTagHolder extends RecyclerView.ViewHolder {
    public TextView tvMasterTagTitle;
    public View itemMasterTag;
    public View viewMasterTagHot;
    public MasterTagHolder(View itemView) {
        super(itemView);
        tvMasterTagTitle = itemView.findViewById(R.id.tvMasterTagTitle);
        itemMasterTag = itemView.findViewById(R.id.itemMasterTag);
        viewMasterTagHot = itemView.findViewById(R.id.viewMasterTagHot);
    }
}
