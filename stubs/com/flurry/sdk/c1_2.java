/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


/** One step of work; run() does a(). */
public abstract class c1_2 implements Runnable {

    public abstract void a();

    @Override
    public final void run() {
        a();
    }
}
