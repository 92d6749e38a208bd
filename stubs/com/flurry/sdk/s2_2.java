/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


/** Session info as sent: id, report type, start time and time spent. */
public class s2_2 extends t2_2 {

    public final long sessionId;
    public final int reportType;
    public final long startTime;
    public final long duration;

    public s2_2(long sessionId, int reportType, long startTime, long duration) {
        this.sessionId = sessionId;
        this.reportType = reportType;
        this.startTime = startTime;
        this.duration = duration;
    }
}
