/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


/** Report constants. */
public class ev {

    /** Line end between stack trace elements. */
    public static final String a = "\n";

    /** Report types: d is the number sent. */
    public enum a_2 {
        AGENT_REPORT_TYPE_MAIN_DEVICE(0),
        AGENT_REPORT_TYPE_INSTANT_APP(1);

        public final int d;

        a_2(int d) {
            this.d = d;
        }
    }
}
