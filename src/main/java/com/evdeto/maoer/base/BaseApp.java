package com.evdeto.maoer.base;

import android.app.Activity;
import android.app.Application;

import app.config.TimeReceiver;
import app.database.DaoManager;
import app.history.RecentBookStore;
import app.ui.AdSplashLifecycle;
import app.ui.RemoteConfigLoader;

import com.liulishuo.filedownloader.FileDownloader;

import java.util.HashMap;
import java.util.Map;

import locale.LanguageUtils;

/**
 * The application: keeps itself where the rest of the app reaches the context.
 */
public class BaseApp extends Application {

    public static BaseApp app;

    /** The live activities by class name, from their first start until they are destroyed. */
    public final Map<Activity, String> activities = new HashMap<>();

    /** When each live activity was last started (ms). */
    public final Map<Activity, Long> activityRecords = new HashMap<>();

    /** Activities started and not stopped: 0 means the app is in the background. */
    public int startedCount;

    /** Day or night on each screen (BaseActivity; MoerFragment's switch). */
    public static final ThemeHelper themeHelper = new ThemeHelper();

    public static String getResString(int id) {
        return app.getString(id);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // The language chosen in the settings, for the screens and the requests.
        LanguageUtils.setLanguage(this, LanguageUtils.isTraditional() ? "zh_tw" : "zh_cn");
        DaoManager.init(this);
        RecentBookStore.init(this);
        // The reading fonts download through FileDownloader (FontNativer).
        FileDownloader.setup(this);
        // The remote config: app_native_mark becomes REMOTE_URL, where every request goes.
        TimeReceiver config = new TimeReceiver();
        config.registerListener(new RemoteConfigLoader(this, config));
        config.fetch();
        // Counts started activities, and shows an interstitial on return from the background.
        registerActivityLifecycleCallbacks(new AdSplashLifecycle(this));
    }

    public void addActivity(Activity activity) {
        activities.put(activity, activity.getClass().getSimpleName());
    }

    public void recordActivity(Activity activity) {
        activityRecords.put(activity, System.currentTimeMillis());
    }
}
