/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


import app.common.ErrorPayload;

/** The frame of an error payload. */
public class a2_2 extends t2_2 {

    public final ErrorPayload payload;

    public a2_2(ErrorPayload payload) {
        this.payload = payload;
    }
}
