package app.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app stores them: "yyyy-MM-dd HH:mm:ss" times and "yyyy-MM-dd" days.
 */
public class DateUtils {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    public static String getToday() {
        return formatNow("yyyy-MM-dd");
    }

    /**
     * Whether the remote time is later than the local one. Both are in the server's one format,
     * whose text order is time order; an empty local time counts as older than any remote one.
     */
    public static boolean isAfter(String local, String remote) {
        if (remote == null || remote.isEmpty()) {
            return false;
        }
        return local == null || remote.compareTo(local) > 0;
    }
}
