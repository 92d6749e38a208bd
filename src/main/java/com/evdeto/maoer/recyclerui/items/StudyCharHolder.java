/*
 * Caches a title TextView and its clickable container for one row. Both are found once by id when
 * the holder is built.
 */
package com.evdeto.maoer.recyclerui.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ioquulinstudio.maoer.R;

public class StudyCharHolder extends RecyclerView.ViewHolder {
    public TextView tvStudyCharTitle;
    public View itemStudyChar;
    public StudyCharHolder(View itemView) {
        super(itemView);
        tvStudyCharTitle = itemView.findViewById(R.id.tvStudyCharTitle);
        itemStudyChar = itemView.findViewById(R.id.itemStudyChar);
    }
}
