/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


import java.util.Map;

/** The origin attributes frame. */
public class n2_2 extends t2_2 {

    public final String origin;
    public final Map<String, String> attributes;

    public n2_2(String origin, Map<String, String> attributes) {
        this.origin = origin;
        this.attributes = attributes;
    }
}
