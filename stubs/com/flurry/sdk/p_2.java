/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


/** App states: d is the number sent. */
public enum p_2 {
    FOREGROUND(1);

    public final int d;

    p_2(int d) {
        this.d = d;
    }
}
