package com.evdeto.maoer.base;

import android.app.Application;

import app.config.TimeReceiver;
import app.database.DaoManager;
import app.history.RecentBookStore;
import app.ui.RemoteConfigLoader;

/**
 * The application: keeps itself where the rest of the app reaches the context.
 */
public class BaseApp extends Application {

    public static BaseApp app;

    public static String getResString(int id) {
        return app.getString(id);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        DaoManager.init(this);
        RecentBookStore.init(this);
        // The remote config: app_native_mark becomes REMOTE_URL, where every request goes.
        TimeReceiver config = new TimeReceiver();
        config.registerListener(new RemoteConfigLoader(this, config));
        config.fetch();
    }
}
