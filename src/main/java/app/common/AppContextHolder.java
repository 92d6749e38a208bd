package app.common;

import android.content.Context;

/** The application context that the agent reads system services from. */
public final class AppContextHolder {

    public static Context context;
}
