/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


import app.common.StatePair;

/** The app state provider: its listeners hear each (previous, current) state change. */
public class x2_2 extends w2_2<StatePair> {

    public x2_2(String name) {
        super(name);
    }
}
