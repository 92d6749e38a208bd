/*
 * Caches a name text and the clickable container of one row, both found once by id.
 */
package com.evdeto.maoer.recyclerui.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ioquulinstudio.maoer.R;

public class MatcherHolder extends RecyclerView.ViewHolder {
    public TextView tvMatcherName;
    public View itemMatcher;
    public MatcherHolder(View itemView) {
        super(itemView);
        tvMatcherName = itemView.findViewById(R.id.tvMatcherName);
        // The id keeps its own spelling, distinct from the field name.
        itemMatcher = itemView.findViewById(R.id.itemMather);
    }
}
