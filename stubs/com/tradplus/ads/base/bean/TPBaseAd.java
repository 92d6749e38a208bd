/*
 * Stand-in for the TradPlus ads SDK, which cannot be had here: no network and nothing of its own
 * on screen. An ad loads at once and its listener hears each step that a real ad which loads,
 * shows and closes would report.
 */
package com.tradplus.ads.base.bean;

/** A loaded ad. */
public class TPBaseAd {
}
