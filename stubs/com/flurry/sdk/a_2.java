/*
 * Stand-in for the analytics SDK's remote config, which cannot be had here. The config "server"
 * is a local settings file (java.util.Properties) whose path the system property maoer.config
 * names: fetch reads it, activation hands the values to the listeners.
 */
package com.flurry.sdk;

/** The SDK's state. */
public class a_2 {

    public static boolean initialized;

    /** Whether the SDK is initialised. */
    public static boolean m() {
        return initialized;
    }
}
