package com.evdeto.maoer.base;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.storage.AdTiming;

/**
 * Puts the stored day/night choice (DAY_NIGHT_MARK) into effect on a screen: it takes the night
 * resources while the choice is set. A started screen whose mode changes is recreated.
 */
public class ThemeHelper {

    public void apply(Activity activity) {
        ((AppCompatActivity) activity).getDelegate().setLocalNightMode(AdTiming.isNightMode()
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
