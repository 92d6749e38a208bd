/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


import java.util.Map;

/** The identity frame: identity values by kind. */
public class p2_2 extends t2_2 {

    public final Map<al, String> identities;
    public final boolean publish;

    public p2_2(Map<al, String> identities, boolean publish) {
        this.identities = identities;
        this.publish = publish;
    }
}
