/*
 * Stand-in for the TradPlus ads SDK, which cannot be had here: no network and nothing of its own
 * on screen. An ad loads at once and its listener hears each step that a real ad which loads,
 * shows and closes would report.
 */
package com.tradplus.ads.open.reward;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdInfo;

/** A rewarded video: showAd plays it through, grants the reward and closes it. */
public class TPReward {

    public final String placementId;
    public String scenario;
    private RewardAdListener listener;
    private boolean ready;

    public TPReward(Activity activity, String placementId, boolean autoReload) {
        this.placementId = placementId;
    }

    public void entryAdScenario(String scenario) {
        this.scenario = scenario;
    }

    public void setAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = true;
        listener.onAdLoaded(new TPAdInfo());
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity, String scenario) {
        if (!ready) {
            return;
        }
        ready = false;
        TPAdInfo info = new TPAdInfo();
        listener.onAdImpression(info);
        listener.onAdVideoStart(info);
        listener.onAdVideoEnd(info);
        listener.onAdReward(info);
        listener.onAdClosed(info);
    }
}
