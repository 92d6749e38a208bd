/*
 * Wires MasterFragment's views from its inflated root. It finds the pager and the tab layout by id
 * and casts each to its field type. It then routes clicks on the search view to target.click. The
 * description strings name the field or method in the error Utils raises when a view is missing or
 * has the wrong type.
 */
package com.evdeto.maoer.view.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.MaoerTabLayout;
import com.ioquulinstudio.maoer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MasterFragment_ViewBinding implements Unbinder {
    /**
     * Holds the search view that received the click listener.
     */
    public View searchItemView;

    @UiThread
    public MasterFragment_ViewBinding(final MasterFragment target, View source) {
        // The id masterPagerHot fills the field masterPager.
        target.masterPager = Utils.castView(Utils.findRequiredView(source, R.id.masterPagerHot,
                "field 'masterPager'"), R.id.masterPagerHot, "field 'masterPager'", ViewPager.class);

        target.masterTab = Utils.castView(Utils.findRequiredView(source, R.id.masterTab,
                "field 'masterTab'"), R.id.masterTab, "field 'masterTab'", MaoerTabLayout.class);

        View searchView = Utils.findRequiredView(source, R.id.tvSearchItem, "method 'click'");

        searchItemView = searchView;

        // Butterknife's debouncing listener drops repeat clicks that arrive before it re-arms, so
        // a quick double tap starts one search.
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clipView) {
                target.click(clipView);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
