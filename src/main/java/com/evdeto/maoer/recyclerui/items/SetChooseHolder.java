/*
 * Caches one option row's title and clickable container, both found once by id.
 */
package com.evdeto.maoer.recyclerui.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ioquulinstudio.maoer.R;

public class SetChooseHolder extends RecyclerView.ViewHolder {
    public TextView tvItemSetTitle;
    public View itemSetChoose;
    public SetChooseHolder(View itemView) {
        super(itemView);
        tvItemSetTitle = itemView.findViewById(R.id.tvItemSetTitle);
        // The id's spelling differs from the field name and must stay as the layout declares it.
        itemSetChoose = itemView.findViewById(R.id.imteSetChoose);
    }
}
