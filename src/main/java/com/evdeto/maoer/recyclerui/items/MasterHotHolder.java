package com.evdeto.maoer.recyclerui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ioquulinstudio.maoer.R;

/**
 * Hot list row whose views are looked up once per holder.
 */
public class MasterHotHolder extends RecyclerView.ViewHolder{
    public TextView tvMasterHotTitle;
    public TextView tvMasterContent;
    public ImageView ivMasterHotCover;
    public TextView tvMasterHotCount;
    public View itemMasterHot;
    public MasterHotHolder(View itemView) {
        super(itemView);
        // tvMasterHotTitle is looked up by the id ivMasterHotTitle and cast to TextView, so that
        // view must be a TextView.
        tvMasterHotTitle = (TextView) itemView.findViewById(R.id.ivMasterHotTitle);
        tvMasterContent = (TextView) itemView.findViewById(R.id.tvMasterContent);
        ivMasterHotCover = (ImageView) itemView.findViewById(R.id.ivMasterHotCover);
        tvMasterHotCount = (TextView) itemView.findViewById(R.id.tvMasterHotCount);
        itemMasterHot = itemView.findViewById(R.id.itemMasterHot);
    }
}
