/*
 * Stand-in for the TradPlus ads SDK, which cannot be had here: no network and nothing of its own
 * on screen. An ad loads at once and its listener hears each step that a real ad which loads,
 * shows and closes would report.
 */
package com.tradplus.ads.mobileads.util;

import java.util.HashMap;
import java.util.Map;

/** Custom segment values per placement. */
public class SegmentUtils {

    public static final Map<String, Map<String, String>> placementCustomMap = new HashMap<>();

    public static void initPlacementCustomMap(String placementId, Map<String, String> customMap) {
        placementCustomMap.put(placementId, new HashMap<>(customMap));
    }
}
