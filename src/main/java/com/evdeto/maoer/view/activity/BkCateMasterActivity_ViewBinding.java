/*
 * Binds BkCateMasterActivity's tab layout, pager, title and loading view by id, and wires the back
 * button to clickItem. Butter Knife's findRequiredView throws when an id is absent from source,
 * and castView throws when the found view has another type. The description strings are used only
 * in those error messages.
 */
package com.evdeto.maoer.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.MaoerTabLayout;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.ioquulinstudio.maoer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BkCateMasterActivity_ViewBinding implements Unbinder {
    @UiThread
    public BkCateMasterActivity_ViewBinding(final BkCateMasterActivity target, View source) {

        target.cateMasterTab = Utils
                .castView(Utils.findRequiredView(source, R.id.cateMasterTab, "field 'cateMasterTab'"), R.id.cateMasterTab, "field 'cateMasterTab'", MaoerTabLayout.class);
        target.cateMasterBkPager = Utils
                .castView(Utils.findRequiredView(source, R.id.cateMasterBkPager, "field " +
                        "'cateMasterBkPager'"), R.id.cateMasterBkPager, "field 'cateMasterBkPager'", ViewPager.class);

        target.tvCateName = Utils.castView(Utils.findRequiredView(source, R.id.tvCateName, "field 'tvCateName'"), R.id.tvCateName, "field 'tvCateName'", TextView.class);
        target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field " +
                "'loadingView'", ViewLoading.class);


        // The back button has no field in the activity, so the binding keeps it in backView.
        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickItem'");
        this.backView = view;
        // The debouncing listener filters rapid repeat clicks. It then forwards the clicked view
        // to clickItem, which finishes the activity for ivBack.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickItem(view);
            }
        });
    }


    public View backView;

    @Override
    public void unbind() {

    }
}
