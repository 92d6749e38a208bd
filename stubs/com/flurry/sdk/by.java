/*
 * Stand-in for the analytics SDK's remote config, which cannot be had here. The config "server"
 * is a local settings file (java.util.Properties) whose path the system property maoer.config
 * names: fetch reads it, activation hands the values to the listeners.
 */
package com.flurry.sdk;

import android.util.Pair;

import app.config.ConfigListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The config store: r tells that fetched values are there; o maps key to (value, activated). */
public class by {

    public boolean r;

    public final Map<String, Pair<String, Boolean>> o = new HashMap<>();

    public final List<ConfigListener> listeners = new ArrayList<>();

    /** The cache of activated values, kept in a file beside the settings file. */
    public final j0_2 k = new j0_2(o);

    /** Tells the listeners that the values are activated. */
    public void k(Object unused, boolean fromCache) {
        for (ConfigListener listener : listeners) {
            listener.onActivated(fromCache);
        }
    }
}
