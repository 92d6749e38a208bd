package app.common;

import com.flurry.sdk.c1_2;

/** Hands a new location consent to the listeners of its provider. */
public final class LocationUpdateAction extends c1_2 {
    public final LocationProvider provider;
    public final LocationConsent consent;

    public LocationUpdateAction(LocationProvider provider, LocationConsent consent) {
        this.provider = provider;
        this.consent = consent;
    }

    @Override
    public void a() {
        provider.notifyListeners(consent);
    }
}
