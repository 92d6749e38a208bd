/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


import android.telephony.SignalStrength;

/** The network state provider: listeners tell it when the network or its signal changes. */
public class l_2 {

    /** Least time between two signal reports, milliseconds. */
    public static int y = 3600000;

    /** The last signal strength reported, null when the last change came without one. */
    public SignalStrength signal;
    /** How many changes were reported. */
    public int changes;

    /** The network changed: the provider takes the new signal strength (null for none). */
    public static void m(l_2 provider, SignalStrength signalStrength) {
        synchronized (provider) {
            provider.signal = signalStrength;
            provider.changes++;
        }
    }
}
