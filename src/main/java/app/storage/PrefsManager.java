/*
 * Keeps the app's one preference file, named "maoer_prefs" and opened in private mode, with a
 * single editor shared by every caller. getInstance builds the manager on first use and builds it
 * again whenever BaseApp.app changes. The getters read a key with a default, and each put helper
 * writes one key and commits at once.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdeto.maoer.base.BaseApp;

/**
 * The app's one preference file. Callers read through preferences and write through editor
 * followed by commit; the put helpers do both in one call.
 */
public class PrefsManager {

    private static PrefsManager instance;

    public final Context context;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    private PrefsManager(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("maoer_prefs", Context.MODE_PRIVATE);
        // Every caller shares this editor, so a put helper's commit also writes anything other
        // callers staged on it and had not yet committed.
        this.editor = preferences.edit();
    }

    /** One manager per running application. */
    public static synchronized PrefsManager getInstance() {
        // The instance is rebuilt when BaseApp.app is no longer the context it was made with, so
        // it never holds an older application object.
        if (instance == null || instance.context != BaseApp.app) {
            instance = new PrefsManager(BaseApp.app);
        }
        return instance;
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        // commit writes to disk on the calling thread before returning.
        editor.commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }
}
