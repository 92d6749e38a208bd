package com.evdeto.maoer.barhelper;

/**
 * Which system bars an ImmersiveBar hides. INVISIBLE_NAVI_AND_STATUS is the reader's "hide the
 * navigation bar" setting: the navigation bar goes and the status bar stays.
 */
public enum ImmersiveMode {
    VISIBLE_ALL,
    INVISIBLE_STATUS_BAR,
    INVISIBLE_NAVI_AND_STATUS,
    INVISIBLE_ALL
}
