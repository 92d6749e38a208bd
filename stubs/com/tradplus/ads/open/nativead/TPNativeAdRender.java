/*
 * Stand-in for the TradPlus ads SDK, which cannot be had here: no network and nothing of its own
 * on screen. An ad loads at once and its listener hears each step that a real ad which loads,
 * shows and closes would report.
 */
package com.tradplus.ads.open.nativead;

import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;

import java.util.ArrayList;
import java.util.List;

/** The app's renderer of a native ad; it names the views that take clicks. */
public abstract class TPNativeAdRender {

    public final List<View> clickViews = new ArrayList<>();

    public abstract ViewGroup createAdLayoutView();

    public abstract ViewGroup renderAdView(TPNativeAdView adView);

    private void register(View view, boolean clickable) {
        if (view != null && clickable) {
            clickViews.add(view);
        }
    }

    public void setImageView(View view, boolean clickable) {
        register(view, clickable);
    }

    public void setIconView(View view, boolean clickable) {
        register(view, clickable);
    }

    public void setTitleView(View view, boolean clickable) {
        register(view, clickable);
    }

    public void setSubTitleView(View view, boolean clickable) {
        register(view, clickable);
    }

    public void setCallToActionView(View view, boolean clickable) {
        register(view, clickable);
    }

    public void setAdChoicesContainer(View view, boolean clickable) {
        register(view, clickable);
    }
}
