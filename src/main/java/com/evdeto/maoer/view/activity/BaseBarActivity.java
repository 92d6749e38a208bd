/*
 * Colors the system status bar, and the navigation bar where the helper supports dark navigation
 * icons, from the color resource in barColorRes. It also picks dark or light bar content from how
 * light that color is. onCreate creates barHelper, sets barColorRes to R.color.transparent and
 * calls applyBarColor. A subclass can change barColorRes later and call applyBarColor again, as
 * long as onCreate has already run.
 */
package com.evdeto.maoer.view.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdeto.maoer.base.BaseActivity;
import com.ioquulinstudio.maoer.R;

import app.storage.JsonAssetLoader;

import statusbar.ImmersiveBar;


import mvp.BasePresenter;

public abstract class BaseBarActivity<T extends BasePresenter> extends BaseActivity<T> {

    public ImmersiveBar barHelper;

    public int barColorRes;

    /**
     * Reads barColorRes and pushes it into barHelper. If any step throws, every later step is
     * skipped, apply included, and nothing is reported.
     */
    public void applyBarColor() {
        try {
            barHelper.barState.statusBarColor = getResources().getColor(barColorRes);
            // A light color gets dark status-bar content with (true, 0.2F). Any other color gets
            // (false, 0.0F).
            if (!JsonAssetLoader.isLightColor(getResources().getColor(barColorRes))
                    && !JsonAssetLoader.isLightColor(getResources().getColor(barColorRes))) {
                barHelper.setStatusBarDark(false, 0.0F);
            } else {
                barHelper.setStatusBarDark(true, 0.2F);
            }
            // When the helper reports no support for dark navigation icons, the navigation bar
            // color and icons stay as they were.
            if (ImmersiveBar.isSupportNavigationIconDark()) {
                barHelper.setNavBarColor(getResources().getColor(barColorRes));
                if (JsonAssetLoader.isLightColor(getResources().getColor(barColorRes))) {
                    barHelper.setNavBarDark(true, 0.3F);
                } else {
                    barHelper.setNavBarDark(false, 0.3F);
                }
            }
            // The settings above take effect only once apply runs, so it must stay last.
            barHelper.apply();
        } catch (Exception e) {

        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies after a configuration change through a new ImmersiveBar, not the stored
        // barHelper.
        new ImmersiveBar(this).apply();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setImportantForAutofill only exists from API 26 (O), so the guard keeps older devices
        // from calling it. The flag removes the decor view and all its descendants from autofill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().
                    setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        // barHelper must be assigned before applyBarColor, which dereferences it.
        barHelper = new ImmersiveBar(this);
        barColorRes = R.color.transparent;
        applyBarColor();
    }
}
