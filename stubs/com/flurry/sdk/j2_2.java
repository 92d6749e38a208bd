/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


import java.util.Map;

/** The consent frame. */
public class j2_2 extends t2_2 {

    public final boolean gdprScope;
    public final Map<String, String> consentStrings;

    public j2_2(boolean gdprScope, Map<String, String> consentStrings) {
        this.gdprScope = gdprScope;
        this.consentStrings = consentStrings;
    }
}
