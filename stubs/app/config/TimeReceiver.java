/*
 * Stand-in for the analytics SDK's remote config, which cannot be had here. The config "server"
 * is a local settings file (java.util.Properties) whose path the system property maoer.config
 * names: fetch reads it, activation hands the values to the listeners.
 */
package app.config;

import android.util.Pair;

import com.flurry.sdk.a_2;
import com.flurry.sdk.by;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The config object: fetches the settings file and answers with its activated values. */
public class TimeReceiver {

    public final by store = new by();

    public TimeReceiver() {
        a_2.initialized = true;
    }

    public void registerListener(ConfigListener listener) {
        store.listeners.add(listener);
    }

    /** Reads the settings file; new or changed values wait for activation. */
    public void fetch() {
        Properties fetched = new Properties();
        String path = System.getProperty("maoer.config");
        try (InputStream in = new FileInputStream(path == null ? "" : path)) {
            fetched.load(in);
        } catch (IOException e) {
            for (ConfigListener listener : store.listeners) {
                listener.onFetchFailed(false);
            }
            return;
        }
        boolean changed = false;
        for (String key : fetched.stringPropertyNames()) {
            Pair<String, Boolean> old = store.o.get(key);
            if (old == null || !old.first.equals(fetched.getProperty(key))) {
                store.o.put(key, new Pair<>(fetched.getProperty(key), false));
                changed = true;
            }
        }
        store.r = !store.o.isEmpty();
        for (ConfigListener listener : store.listeners) {
            if (changed) {
                listener.onFetched();
            } else {
                listener.onUnchanged();
            }
        }
    }

    private String activated(String key) {
        Pair<String, Boolean> value = store.o.get(key);
        return value != null && value.second ? value.first : null;
    }

    public String getString(String key, String defaultValue) {
        String value = activated(key);
        return value == null ? defaultValue : value;
    }

    public int getInt(String key, int defaultValue) {
        String value = activated(key);
        return value == null ? defaultValue : Integer.parseInt(value.trim());
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = activated(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }
}
