/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


/** The session info frame. */
public class r2_2 {

    public final s2_2 info;

    public r2_2(s2_2 info) {
        this.info = info;
    }
}
