/*
 * Caches the ten views of one subscription row. They are the title, current, continue-read,
 * continue-listen, end, IsUp and Top texts, a cover image, the clickable row and the
 * subscribeAnchor view. Each is found once by id in the constructor, so binding code reads fields
 * directly. itemSubscribe and subscribeAnchor are plain Views, so without a cast they offer only
 * View methods such as click listeners and visibility.
 */
package com.evdeto.maoer.recyclerui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ioquulinstudio.maoer.R;

public class SubscribeHolder extends RecyclerView.ViewHolder {
    public TextView tvTitleToBk;
    public TextView tvCurrentRead;
    public TextView tvContinueRead;
    public TextView tvContinueListen;
    public TextView tvEndContent;
    public ImageView ivSubscribeCover;
    public TextView tvSubscribeIsUp;
    public TextView tvSubscribeTop;
    public View itemSubscribe;
    public View subscribeAnchor;
    public SubscribeHolder(View itemView) {
        super(itemView);
        tvTitleToBk = itemView.findViewById(R.id.tvTitleToBk);
        tvCurrentRead = itemView.findViewById(R.id.tvCurrentRead);
        tvContinueRead = itemView.findViewById(R.id.tvContinueRead);
        tvContinueListen = itemView.findViewById(R.id.tvContinueListen);
        tvEndContent = itemView.findViewById(R.id.tvEndContent);
        ivSubscribeCover = itemView.findViewById(R.id.ivSubscribeCover);
        tvSubscribeIsUp = itemView.findViewById(R.id.tvSubscribeIsUp);
        tvSubscribeTop = itemView.findViewById(R.id.tvSubscribeTop);
        itemSubscribe = itemView.findViewById(R.id.itemSubscribe);
        subscribeAnchor = itemView.findViewById(R.id.subscribeAnchor);
    }
}
