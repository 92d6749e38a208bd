/*
 * Keeps the last known device location and reports it, together with opt-out and permission flags,
 * as a LocationConsent. The constructor registers a listener on the given bus; each time the state
 * turns to foreground, that listener refreshes the location and hands a LocationUpdateAction to e.
 * Callbacks registered through j get the current state once. Lookups run only while enabled and in
 * the foreground, and the previous location is kept when no new one is found.
 */
package app.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.flurry.sdk.c1_2;
import com.flurry.sdk.p_2;
import com.flurry.sdk.w2_2;
import com.flurry.sdk.x2_2;

import app.storage.StudyBackTool;

public final class LocationProvider
        extends w2_2<LocationConsent> {

    public Location lastLocation;

    public boolean enabled = true;

    public boolean hasPermission = false;

    public boolean inForeground = false;

    public Callback<StatePair> foregroundListener;

    @SuppressLint("MissingPermission")
    public final Location findLastLocation() {
        // Returns before the permission check when disabled or in the background, so hasPermission
        // keeps its old value.
        if (!enabled || !inForeground) {
            return null;
        }
        if (!StudyBackTool.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                && !StudyBackTool.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            hasPermission = false;
            return null;
        }
        // Fine permission selects the passive provider; coarse permission alone selects the
        // network provider.
        String locationProvider = StudyBackTool.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                ? LocationManager.PASSIVE_PROVIDER
                : LocationManager.NETWORK_PROVIDER;
        hasPermission = true;

        LocationManager locationManager =
                (LocationManager) AppContextHolder.context
                        .getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }

        return locationManager.getLastKnownLocation(locationProvider);
    }

    public LocationProvider(x2_2 appBus) {
        super("LocationProvider");
        this.foregroundListener = new Callback<StatePair>() {
            @Override
            public void accept(StatePair event) {
                // Any state other than foreground clears inForeground and sends nothing.
                inForeground = event.current == p_2.FOREGROUND;
                if (inForeground) {
                    Location loc = findLastLocation();
                    if (loc != null) {
                        lastLocation = loc;
                    }
                    // The flags are inverted, optedOut being !enabled and limited being
                    // !hasPermission; lastLocation may be the earlier fix or null.
                    LocationConsent consent = new LocationConsent(!enabled, !hasPermission, lastLocation);
                    e(new LocationUpdateAction(LocationProvider.this, consent));
                }
            }
        };
        appBus.j(this.foregroundListener);
    }

    @Override
    public final void j(final Callback<LocationConsent> callback) {
        // The callback is registered first; the task handed to e then computes the state and
        // delivers it only to this callback.
        super.j(callback);
        e(new c1_2() {
            @Override
            public final void a() {
                Location loc = findLastLocation();
                if (loc != null) {
                    lastLocation = loc;
                }
                LocationConsent consent = new LocationConsent(!enabled, !hasPermission, lastLocation);
                callback.accept(consent);
            }
        });
    }
}
