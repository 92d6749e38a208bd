/*
 * Calls l_2.m with its controller and null on each broadcast it receives, whatever the intent
 * holds.
 */
package app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.flurry.sdk.l_2;

public final class TriggerReceiver extends BroadcastReceiver {

    public final l_2 hook;

    public TriggerReceiver(l_2 controller) {
        hook = controller;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        l_2.m(hook, null);
    }
}
