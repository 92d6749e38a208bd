/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


/** The frame of an app state change: the previous and the current state. */
public class h2_2 extends t2_2 {

    public final int previous;
    public final int current;

    public h2_2(int previous, int current) {
        this.previous = previous;
        this.current = current;
    }
}
