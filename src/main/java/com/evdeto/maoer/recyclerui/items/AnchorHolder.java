/*
 * Holds the name, description, image, check image and clickable container of one anchor row. Each
 * is looked up once by id when the holder is created, so later binds reuse them instead of
 * searching the view tree. findViewById returns null for an id missing from the inflated layout.
 */
package com.evdeto.maoer.recyclerui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ioquulinstudio.maoer.R;

public class AnchorHolder extends RecyclerView.ViewHolder {
    public TextView tvAnchorName;
    public TextView tvAnchorDesc;
    public ImageView ivPopupBkImage;
    public ImageView anchorChecked;
    public View itemAnchor;
    public AnchorHolder(View itemView) {
        super(itemView);
        tvAnchorName = itemView.findViewById(R.id.tvAnchorName);
        tvAnchorDesc = itemView.findViewById(R.id.tvAnchorDesc);
        ivPopupBkImage = itemView.findViewById(R.id.ivPopupBkImage);
        anchorChecked = itemView.findViewById(R.id.anchorChecked);
        itemAnchor = itemView.findViewById(R.id.itemAnchor);
    }
}
