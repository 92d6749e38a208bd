/*
 * Connects BackPackFragment to its inflated layout. Each required view is found by id, cast to its
 * field type and stored on the fragment, and clicks on the action label are sent to
 * fragment.click.
 */
package com.evdeto.maoer.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.MaoerTabLayout;
import com.ioquulinstudio.maoer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BackPackFragment_ViewBinding implements Unbinder {
    @UiThread
    public BackPackFragment_ViewBinding(BackPackFragment fragment, View source) {
        // findRequiredView throws with the quoted field description if the id is absent from
        // source, so a layout missing any of these views fails at bind time.
        fragment.backPackPager = Utils.castView(Utils.findRequiredView(source, R.id.backPackPager, "field 'backPackPager'"), R.id.backPackPager, "field 'backPackPager'", ViewPager.class);
        fragment.backPackTab = Utils.castView(Utils.findRequiredView(source, R.id.backPackTab, "field 'backPackTab'"), R.id.backPackTab, "field 'backPackTab'", MaoerTabLayout.class);
        View view = Utils.findRequiredView(source, R.id.tvRightBackPack, "field 'tvRightBackPack' and method 'click'");
        fragment.tvRightBackPack = Utils.castView(view, R.id.tvRightBackPack, "field 'tvRightBackPack'", TextView.class);
        tvRightBackPackView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap opens one
        // screen or one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.click(v);
            }
        });
    }

    public View tvRightBackPackView;

    @Override
    public void unbind() {

    }
}
