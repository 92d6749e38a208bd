package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import com.evdeto.maoer.base.BaseApp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

/**
 * Text helpers for what the screens show and send, and the device state they ask about.
 */
public class StringUtils {

    /** The text, or "" for null. */
    public static String safeText(String text) {
        return text == null ? "" : text;
    }

    /** URL-encodes in UTF-8; null gives "". */
    public static String encode(String text) {
        try {
            return URLEncoder.encode(safeText(text), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Text as the speech engine and the notification take it: line breaks and full-width spaces
     * become plain spaces. The length stays, so offsets into it are offsets into the original.
     */
    public static String cleanText(String text) {
        return safeText(text).replace('\n', ' ').replace('\r', ' ').replace('\u3000', ' ');
    }

    /** A book name as shown on its own: 《name》. */
    public static String formatBookName(String name) {
        return "《" + safeText(name) + "》";
    }

    public static StringBuilder begin(String text) {
        return new StringBuilder(safeText(text));
    }

    /** Battery charge in percent, from the sticky battery broadcast. */
    public static int getBatteryLevel(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 100;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 100);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return level * 100 / scale;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) BaseApp.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static <T> List<T> readOnlyList(List<T> list) {
        return Collections.unmodifiableList(list);
    }
}
