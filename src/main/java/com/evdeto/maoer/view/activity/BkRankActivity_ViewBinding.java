/*
 * Binds BkRankActivity's loading view, rank list and title by id, and sends back-button clicks to
 * onContentClick. Any missing id or wrong view type makes findRequiredView or castView throw
 * during construction.
 */
package com.evdeto.maoer.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.ioquulinstudio.maoer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BkRankActivity_ViewBinding implements Unbinder {
    @UiThread
    public BkRankActivity_ViewBinding(final BkRankActivity target, View source) {

        target.loadingView= Utils.castView(Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'", ViewLoading.class);

        target.recyclerRankBks=Utils.castView(Utils.findRequiredView(source, R.id.recyclerRankBks, "field 'recyclerRankBks'"), R.id.recyclerRankBks, "field 'recyclerRankBks'", RecyclerView.class);

        target.tvRankNames=Utils.castView(Utils.findRequiredView(source, R.id.tvRankNames, "field 'tvRankNames'"), R.id.tvRankNames, "field 'tvRankNames'", TextView.class);

        // The back button has no activity field, so it is kept here in backView.
        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onContentClick'");
        this.backView = view;
        // Each click is debounced, then the clicked view goes to onContentClick, which finishes on
        // ivBack.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onContentClick(view);
            }
        });
    }


    public View backView;

    @Override
    public void unbind() {

    }
}
