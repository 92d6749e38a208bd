/*
 * Caches two images, ivOvalOutside and ivStudyBack, plus the clickable container of one row. Each
 * is found once by id, so binding avoids repeated tree searches.
 */
package com.evdeto.maoer.recyclerui.items;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ioquulinstudio.maoer.R;

public class StudyBackHolder extends RecyclerView.ViewHolder {
    public ImageView ivOvalOutside;
    public ImageView ivStudyBack;
    public View itemStudyBack;
    public StudyBackHolder(View itemView) {
        super(itemView);
        ivOvalOutside = itemView.findViewById(R.id.ivOvalOutside);
        ivStudyBack = itemView.findViewById(R.id.ivStudyBack);
        itemStudyBack = itemView.findViewById(R.id.itemStudyBack);
    }
}
