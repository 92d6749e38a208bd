/*
 * Carries two location flags and a location; the flags can change after construction, but the
 * location reference cannot.
 */
package app.common;

import android.location.Location;

public final class LocationConsent {

    public boolean optedOut;
    public boolean limited;
    public final Location location;

    public LocationConsent(boolean optOut, boolean collectionDisabled, Location location) {
        this.optedOut = optOut;
        this.limited = collectionDisabled;
        this.location = location;
    }
}
