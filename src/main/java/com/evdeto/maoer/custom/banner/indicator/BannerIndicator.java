package com.evdeto.maoer.custom.banner.indicator;

import android.view.View;

import com.evdeto.maoer.custom.banner.config.IndicatorConfig;

/**
 * Page indicator of a Banner. The banner tells it the page count and the shown page; the view
 * draws them with the colours and spacing of its IndicatorConfig.
 */
public interface BannerIndicator {

    View getIndicatorView();

    IndicatorConfig getIndicatorConfig();

    /**
     * The number of real pages changed (a new adapter or new data); current is the real page shown.
     */
    void onPageChanged(int count, int current);

    /**
     * The banner settled on the real page position.
     */
    void onPageSelected(int position);
}
