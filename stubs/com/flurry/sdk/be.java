/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


/** The SDK's state as the identity frames read it. */
public class be {

    /** 0 until the SDK has started. */
    public static int a;
}
