/*
 * Stand-in for the analytics SDK's remote config, which cannot be had here. The config "server"
 * is a local settings file (java.util.Properties) whose path the system property maoer.config
 * names: fetch reads it, activation hands the values to the listeners.
 */
package com.flurry.sdk;

import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** The config cache: a the values saved by an earlier run, b the store's (value, activated) map, c the file. */
public class j0_2 {

    public final Map<String, String> a = new HashMap<>();

    public final Map<String, Pair<String, Boolean>> b;

    public final File c = new File(System.getProperty("maoer.config", "config") + ".cache");

    public j0_2(Map<String, Pair<String, Boolean>> store) {
        b = store;
        Properties saved = new Properties();
        try (InputStream in = new FileInputStream(c)) {
            saved.load(in);
        } catch (IOException ignored) {
        }
        for (String key : saved.stringPropertyNames()) {
            a.put(key, saved.getProperty(key));
        }
    }

    /** Saves the activated values of values into file. */
    public static void g(File file, Map<String, Pair<String, Boolean>> values, Object unused, boolean activatedOnly) {
        Properties saved = new Properties();
        for (Map.Entry<String, Pair<String, Boolean>> entry : values.entrySet()) {
            if (!activatedOnly || entry.getValue().second) {
                saved.setProperty(entry.getKey(), entry.getValue().first);
            }
        }
        try (OutputStream out = new FileOutputStream(file)) {
            saved.store(out, null);
        } catch (IOException ignored) {
        }
    }
}
