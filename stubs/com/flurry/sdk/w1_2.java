/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


import java.util.List;
import java.util.Map;

/** The data of one streamed error. */
public class w1_2 {

    public final int id;
    public final String errorId;
    public final long timestamp;
    public final String message;
    public final String detail;
    public final String stackTrace;
    public final int errorType;
    public final int logType;
    public final Map params;
    public final Map extraParams;
    public final int count;
    public final List breadcrumbs;
    public final String nativeCrashPath;
    public final String nativeCrashLog;

    public w1_2(int id, String errorId, long timestamp, String message, String detail,
            String stackTrace, int errorType, int logType, Map params, Map extraParams, int count,
            List breadcrumbs, String nativeCrashPath, String nativeCrashLog) {
        this.id = id;
        this.errorId = errorId;
        this.timestamp = timestamp;
        this.message = message;
        this.detail = detail;
        this.stackTrace = stackTrace;
        this.errorType = errorType;
        this.logType = logType;
        this.params = params;
        this.extraParams = extraParams;
        this.count = count;
        this.breadcrumbs = breadcrumbs;
        this.nativeCrashPath = nativeCrashPath;
        this.nativeCrashLog = nativeCrashLog;
    }
}
