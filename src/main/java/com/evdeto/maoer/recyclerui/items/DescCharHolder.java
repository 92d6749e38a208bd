/*
 * Caches a title, a clickable container and a divider for one row. The divider is a plain View
 * whose visibility can be switched per position.
 */
package com.evdeto.maoer.recyclerui.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ioquulinstudio.maoer.R;

public class DescCharHolder extends RecyclerView.ViewHolder {
    public TextView tvDescCharTitle;
    public View itemDescChar;
    public View descCharLine;
    public DescCharHolder(View itemView) {
        super(itemView);
        tvDescCharTitle = itemView.findViewById(R.id.tvDescCharTitle);
        itemDescChar = itemView.findViewById(R.id.itemDescChar);
        descCharLine = itemView.findViewById(R.id.descCharLine);
    }
}
