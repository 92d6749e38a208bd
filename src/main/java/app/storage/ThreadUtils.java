package app.storage;

import android.content.Context;

import com.evdeto.maoer.base.BaseApp;

/**
 * Small checks and string joins that the handler and sequence helpers call, and the application
 * context.
 */
public class ThreadUtils {

    private static ThreadUtils instance;

    public static synchronized ThreadUtils getInstance() {
        if (instance == null) {
            instance = new ThreadUtils();
        }
        return instance;
    }

    public static Context getAppContext() {
        return BaseApp.app;
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean isEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static String concat(String first, Object second) {
        return first + second;
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
