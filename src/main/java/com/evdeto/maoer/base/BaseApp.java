package com.evdeto.maoer.base;

import android.app.Application;

import app.database.DaoManager;
import app.history.RecentBookStore;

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
    }
}
