/*
 * Stand-in for the TradPlus ads SDK, which cannot be had here: no network and nothing of its own
 * on screen. An ad loads at once and its listener hears each step that a real ad which loads,
 * shows and closes would report.
 */
package com.tradplus.ads.open.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

/** A native ad: showAd renders the stand-in's assets through the app's renderer. */
public class TPNative {

    public final String placementId;
    private NativeAdListener listener;
    private ViewGroup container;
    private View adView;

    public TPNative(Activity activity, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(new TPAdInfo(), new TPBaseAd());
    }

    public void showAd(ViewGroup container, TPNativeAdRender render, String scenario) {
        onDestroy();
        this.container = container;
        adView = render.renderAdView(new TPNativeAdView());
        container.addView(adView);
        for (View view : render.clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(new TPAdInfo()));
        }
    }

    public void onDestroy() {
        if (container != null) {
            container.removeView(adView);
            container = null;
        }
    }
}
