/*
 * Stand-in for the TradPlus ads SDK, which cannot be had here: no network and nothing of its own
 * on screen. An ad loads at once and its listener hears each step that a real ad which loads,
 * shows and closes would report.
 */
package com.tradplus.ads.base.bean;

/** What the SDK tells about the ad that was served. */
public class TPAdInfo {

    public String adSourceName = "stand-in";
}
