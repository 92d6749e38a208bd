package com.evdeto.maoer.base;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;

import app.storage.AdTiming;

/**
 * Puts the stored day/night choice (DAY_NIGHT_MARK) into effect: the screens take the night
 * resources while it is set. AppCompat recreates the started activities when the mode changes.
 */
public class ThemeHelper {

    public void apply(Activity activity) {
        AppCompatDelegate.setDefaultNightMode(AdTiming.isNightMode()
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
