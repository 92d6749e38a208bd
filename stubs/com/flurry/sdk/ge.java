/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


import java.util.concurrent.atomic.AtomicInteger;

/** The streaming error frame. */
public class ge {

    /** Shared counter of error frame ids. */
    public static final AtomicInteger e = new AtomicInteger(0);

    public final w1_2 data;

    public ge(w1_2 data) {
        this.data = data;
    }

    /** Error types: d is the number sent. */
    public enum a_2 {
        UNRECOVERABLE_CRASH(1),
        CAUGHT_EXCEPTION(2),
        RECOVERABLE_ERROR(3);

        public final int d;

        a_2(int d) {
            this.d = d;
        }
    }

    /** Whether a log goes with the error: d is the number sent. */
    public enum b_2 {
        NO_LOG(0),
        ANDROID_LOG_ATTACHED(1);

        public final int d;

        b_2(int d) {
            this.d = d;
        }
    }
}
