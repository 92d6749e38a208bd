/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


/** Error ids of the SDK: c is the id string. */
public enum y_2 {
    UNCAUGHT_EXCEPTION_ID("uncaught"),
    NATIVE_CRASH("native-crash");

    public final String c;

    y_2(String c) {
        this.c = c;
    }
}
