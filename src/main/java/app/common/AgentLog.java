/*
 * Writes messages to the Android log unless logging is muted or the severity is below minLevel,
 * splitting long text into slices of at most 4000 characters each.
 */
package app.common;

import android.text.TextUtils;
import android.util.Log;

public final class AgentLog {

    /**
     * When true, log drops every message whatever its severity.
     */
    public static boolean muted;

    public static void log(int severity, String tag, String msg) {
        if (muted) {
            return;
        }
        // With the default minLevel of 5, only severity 5 and above is printed, so the severity-2
        // calls elsewhere are dropped.
        if (minLevel <= severity) {
            printChunked(severity, tag, msg);
        }
    }
    public static int minLevel = 5;

    public static void logException(int priority, String tag, String msg, Throwable tr) {
        log(priority, tag, msg + "\n" + Log.getStackTraceString(tr));
    }

    public static void printChunked(int severity, String tag, String message) {
        // A null or empty message prints nothing.
        int messageLen = TextUtils.isEmpty(message) ? 0 : message.length();
        int i = 0;
        while (i < messageLen) {
            int newLine = (i + 4000) > messageLen ? messageLen : (i +4000);
            String line = message.substring(i, newLine);
            int result = Log.println(severity, tag, line);
            // Stops at the first slice that Log.println reports as not written.
            if (result <= 0) {
                break;
            }
            i = newLine;
        }
    }
}
