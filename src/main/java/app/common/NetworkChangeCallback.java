/*
 * Passes network availability, capability changes and loss from ConnectivityManager to the static
 * l_2.m with the owner and a null argument, so all three events lead to the same call.
 */
package app.common;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import com.flurry.sdk.l_2;

public final class NetworkChangeCallback
        extends ConnectivityManager.NetworkCallback {

    public final l_2 owner;

    public NetworkChangeCallback(l_2 hook) {
        owner = hook;
    }

    @Override
    public final void onAvailable(@NonNull Network network) {
        l_2.m(owner, null);
    }

    @Override
    public final void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
        l_2.m(owner, null);
    }

    @Override
    public final void onLost(@NonNull Network network) {
        l_2.m(owner, null);
    }
}
