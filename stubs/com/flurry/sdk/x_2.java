/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


import android.Manifest;
import android.content.pm.PackageManager;

import app.common.AppContextHolder;

/** Device checks. */
public class x_2 {

    /** Whether the app may read the phone state. */
    public static boolean c() {
        return AppContextHolder.context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
