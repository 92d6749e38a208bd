/*
 * Connects MasterBksFragment to its layout. Eight views are found by id, cast and stored in the
 * fragment's fields, and seven click targets are found and given debouncing listeners that all
 * call fragment.click. The fragment tells the targets apart by view id, so a new target must be
 * added both here and in that switch. The click-target views are kept in this object's own fields.
 */
package com.evdeto.maoer.view.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.MaoerTabLayout;
import com.evdeto.maoer.custom.banner.Banner;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.ioquulinstudio.maoer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MasterBksFragment_ViewBinding implements Unbinder {
    @UiThread public MasterBksFragment_ViewBinding(MasterBksFragment fragment, View source) {
        // findRequiredView throws, naming the field, when an id is missing from source, and
        // castView throws if the view isn't the declared type, so a mismatched layout fails during
        // binding.
        fragment.banner =
                Utils.castView(Utils.findRequiredView(source, R.id.banner, "field 'banner'"),
                        R.id.banner, "field 'banner'", Banner.class);
        fragment.recyclerDay =
                Utils.castView(Utils.findRequiredView(source, R.id.recyclerDay, "field 'recyclerDay'"),
                        R.id.recyclerDay, "field 'recyclerDay'", RecyclerView.class);
        fragment.holeNetSearch =
                Utils.castView(Utils.findRequiredView(source, R.id.holeNetSearch, "field 'holeNetSearch'"),
                        R.id.holeNetSearch, "field 'holeNetSearch'", RecyclerView.class);
        fragment.loadingView =
                Utils.castView(Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'"),
                        R.id.loadingView, "field 'loadingView'", ViewLoading.class);
        fragment.swipeRefresh =
                Utils.castView(Utils.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'"),
                        R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        fragment.masterMarketTab =
                Utils.castView(Utils.findRequiredView(source, R.id.masterMarketTab, "field 'masterMarketTab'"),
                        R.id.masterMarketTab, "field 'masterMarketTab'", MaoerTabLayout.class);
        fragment.masterPagerHot =
                Utils.castView(Utils.findRequiredView(source, R.id.masterPagerHot, "field 'masterPagerHot'"),
                        R.id.masterPagerHot, "field 'masterPagerHot'", ViewPager.class);
        fragment.recyclerYearNew =
                Utils.castView(Utils.findRequiredView(source, R.id.recyclerYearNew, "field 'recyclerYearNew'"),
                        R.id.recyclerYearNew, "field 'recyclerYearNew'", RecyclerView.class);

        // These targets only take clicks; no fragment field holds them, so their descriptions name
        // the method 'click' alone.
        rankMoreView = Utils.findRequiredView(source, R.id.tvRankMore, "method 'click'");
        // Each debouncing listener ignores rapid repeat taps, so a quick double tap starts one
        // activity instead of two.
        rankMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                fragment.click(v);
            }
        });

        newYearMoreView = Utils.findRequiredView(source, R.id.tvNewYearMore, "method 'click'");
        newYearMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                fragment.click(v);
            }
        });

        bigRecomMoreView = Utils.findRequiredView(source, R.id.tvBigRecomMore, "method 'click'");
        bigRecomMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                fragment.click(v);
            }
        });

        mostHotView = Utils.findRequiredView(source, R.id.tvMostHot, "method 'click'");
        mostHotView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                fragment.click(v);
            }
        });

        // The rank list shares click with the rank link, and the fragment routes both ids to the
        // same ItemsRankActivity launch.
        rankListsView = Utils.findRequiredView(source, R.id.rankLists, "method 'click'");
        rankListsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                fragment.click(v);
            }
        });

        // The fragment sends this id to TotalActivity with type code 1 and the smart-list title.
        dailySmartView = Utils.findRequiredView(source, R.id.dailySmart, "method 'click'");
        dailySmartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                fragment.click(v);
            }
        });

        // The fragment sends this id to CateMasterActivity with EXTRA_SEX set.
        allCatesView = Utils.findRequiredView(source, R.id.allCates, "method 'click'");
        allCatesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                fragment.click(v);
            }
        });
    }

    /**
     * References to the click targets, one for each id wired above, held by this binding and not
     * by the fragment.
     */
    public View rankMoreView;
    public View newYearMoreView;
    public View bigRecomMoreView;
    public View mostHotView;
    public View rankListsView;
    public View dailySmartView;
    public View allCatesView;

    @Override
    public void unbind() {

    }
}
