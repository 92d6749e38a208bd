/*
 * Stand-in for the TradPlus ads SDK, which cannot be had here: no network and nothing of its own
 * on screen. An ad loads at once and its listener hears each step that a real ad which loads,
 * shows and closes would report.
 */
package com.tradplus.ads.base.adapter.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/** The assets of a native ad: the stand-in's own plain title, text, button word and images. */
public class TPNativeAdView {

    public View getMediaView() {
        return null;
    }

    public Drawable getMainImage() {
        return new ColorDrawable(Color.rgb(0xB0, 0xC4, 0xDE));
    }

    public Drawable getIconImage() {
        return new ColorDrawable(Color.rgb(0x46, 0x82, 0xB4));
    }

    public String getMainImageUrl() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getTitle() {
        return "广告";
    }

    public String getSubTitle() {
        return "这是一条示例广告";
    }

    public String getCallToAction() {
        return "查看";
    }

    public String getAdSource() {
        return "stand-in";
    }
}
