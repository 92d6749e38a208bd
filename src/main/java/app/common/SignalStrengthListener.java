/*
 * Throttles signal-strength callbacks, passing the new strength and the owner to l_2.m only when
 * more than l_2.y milliseconds have passed since the last one passed on.
 */
package app.common;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import com.flurry.sdk.l_2;

public final class SignalStrengthListener
        extends PhoneStateListener {

    /**
     * Starts at 0, so the first callback is passed on.
     */
    public long lastSignalTime;
    public final l_2 owner;

    public SignalStrengthListener(l_2 conn) {
        owner = conn;
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        long currentTime = System.currentTimeMillis();
        long elapsed = currentTime - lastSignalTime;
        // Report signal changes at most once an hour.
        if (elapsed > l_2.y) {
            // Updated only when passing on, so dropped callbacks do not push back the next report.
            lastSignalTime = currentTime;
            l_2.m(owner, signalStrength);
        }
    }
}
