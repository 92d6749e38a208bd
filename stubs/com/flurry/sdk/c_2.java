/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


import app.common.InstantAppInfo;

/** What is known of a session when its info frame is sent. */
public class c_2 {

    /** Session id. */
    public final long a;
    /** Start time, epoch milliseconds. */
    public final long b;
    /** Time spent so far, milliseconds. */
    public final long c;
    /** Instant-app info, null when there is none. */
    public final InstantAppInfo d;

    public c_2(long a, long b, long c, InstantAppInfo d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
