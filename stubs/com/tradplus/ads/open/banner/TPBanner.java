/*
 * Stand-in for the TradPlus ads SDK, which cannot be had here: no network and nothing of its own
 * on screen. An ad loads at once and its listener hears each step that a real ad which loads,
 * shows and closes would report.
 */
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdInfo;

/** A banner view: loads at once and reports its impression; it draws nothing. */
public class TPBanner extends FrameLayout {

    private BannerAdListener listener;

    public TPBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId) {
        TPAdInfo info = new TPAdInfo();
        listener.onAdLoaded(info);
        listener.onAdImpression(info);
    }

    public void onDestroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
