/*
 * Stand-in for the TradPlus ads SDK, which cannot be had here: no network and nothing of its own
 * on screen. An ad loads at once and its listener hears each step that a real ad which loads,
 * shows and closes would report.
 */
package com.tradplus.ads.open.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

/** A splash ad: loads at once; showAd shows and closes it. */
public class TPSplash {

    public final String placementId;
    private SplashAdListener listener;

    public TPSplash(Activity activity, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(ViewGroup container) {
        listener.onAdLoaded(new TPAdInfo(), new TPBaseAd());
    }

    /** Shows the loaded ad in the container: nothing is drawn; it is seen and closed at once. */
    public void showAd(ViewGroup container) {
        TPAdInfo info = new TPAdInfo();
        listener.onAdImpression(info);
        listener.onAdClosed(info);
    }
}
