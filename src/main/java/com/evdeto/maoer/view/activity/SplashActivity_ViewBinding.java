/*
 * Binds SplashActivity's views by hand: tvPolicy, rlGUide, welcomItemBoy, welcomItemGirl and
 * enterNoAds are looked up in source, cast and stored on the target. Every clickable view gets a
 * DebouncingOnClickListener that forwards to target.click, where the id decides the action.
 * tvJustSeeSee has no field and is bound only for its click, while rlGUide is the one stored view
 * without a listener. Every lookup is required, so the layout has to define all six ids.
 */
package com.evdeto.maoer.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.localviews.ItemWelcom;
import com.ioquulinstudio.maoer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        // The viewSource local is reused for each clickable view, so each listener is attached
        // before the local is reassigned to the next id.
        View viewSource = Utils.findRequiredView(source, R.id.tvPolicy, "field 'tvPolicy' and method 'click'");
        target.tvPolicy = Utils.castView(viewSource, R.id.tvPolicy, "field 'tvPolicy'", TextView.class);
        tvPolicyView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // rlGUide is only stored; SplashActivity shows or hides it depending on first launch.
        target.rlGUide = Utils.castView(Utils.findRequiredView(source, R.id.rlGUide,
                "field 'rlGUide'"), R.id.rlGUide, "field 'rlGUide'",
                RelativeLayout.class);
        viewSource = Utils.findRequiredView(source, R.id.welcomItemBoy,
                "field 'welcomItemBoy' and method 'click'");
        target.welcomItemBoy = Utils.castView(viewSource, R.id.welcomItemBoy,
                "field 'welcomItemBoy'", ItemWelcom.class);
        welcomBoyView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.welcomItemGirl,
                "field 'welcomItemGirl' and method 'click'");
        target.welcomItemGirl = Utils.castView(viewSource, R.id.welcomItemGirl,
                "field 'welcomItemGirl'", ItemWelcom.class);
        welcomGirlView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.enterNoAds,
                "field 'enterNoAds' and method 'click'");
        target.enterNoAds = Utils.castView(viewSource, R.id.enterNoAds,
                "field 'enterNoAds'", TextView.class);
        enterNoAdsView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // tvJustSeeSee is not stored on the target; only this binding keeps a reference to it.
        viewSource = Utils.findRequiredView(source, R.id.tvJustSeeSee, "method 'click'");
        justSeeSeeView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    /**
     * References to the five clickable views, in binding order.
     */
    public View tvPolicyView;
    public View welcomBoyView;
    public View welcomGirlView;
    public View enterNoAdsView;
    public View justSeeSeeView;

    @Override
    public void unbind() {

    }
}
