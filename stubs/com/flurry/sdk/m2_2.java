/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


import android.location.Location;

/** The location frame. */
public class m2_2 extends t2_2 {

    public final int accuracy;
    public final boolean optedOut;
    public final boolean limited;
    public final Location location;

    public m2_2(int accuracy, boolean optedOut, boolean limited, Location location) {
        this.accuracy = accuracy;
        this.optedOut = optedOut;
        this.limited = limited;
        this.location = location;
    }
}
