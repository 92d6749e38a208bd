/*
 * Tracks activities across the app and shows an ad splash when the app returns from the
 * background. onActivityStopped decrements a shared started counter and sets AdManager.initialized
 * when it reaches zero. When the first activity starts again with that flag set and the remote
 * switch on, onActivityStarted preloads an interstitial if none is held or loading, and launches
 * SplashActivity once the configured interval has passed and the ad is ready.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.view.activity.SplashActivity;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import ads.AdManager;

import app.storage.AdTiming;
import app.storage.PrefsManager;

import java.util.Objects;

public class AdSplashLifecycle implements Application.ActivityLifecycleCallbacks {
    public final BaseApp app;

    public AdSplashLifecycle(BaseApp app) {
        this.app = app;
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Cleared on every create, so a start that follows a fresh create never shows the splash.
        AdManager.initialized = false;
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        // Removes the activity from both app maps that onActivityStarted fills.
        if(this.app.activities.containsKey(activity)) {
            this.app.activities.remove(activity);
        }
        if(this.app.activityRecords.containsKey(activity)) {
            this.app.activityRecords.remove(activity);
        }
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        this.app.addActivity(activity);
        this.app.recordActivity(activity);
        boolean shouldShow = false;
        ++this.app.startedCount;
        // Only the start that brings the counter to 1 is checked, and only while MAOER_ASP_SWITCH,
        // default true, is on.
        if(PrefsManager.getInstance().preferences.getBoolean("MAOER_ASP_SWITCH", true) && this.app.startedCount == 1 && AdManager.initialized) {
            AdManager adManager = AdManager.getInstance();
            Objects.requireNonNull(adManager);
            long lastTime = AdTiming.getLastTime();
            int intervalMinutes = AdTiming.getIntervalMinutes();
            long elapsed = System.currentTimeMillis() - lastTime;
            // A last time in the future resets to now; elapsed stays negative for this pass, so no
            // splash shows.
            if(elapsed < 0L) {
                AdTiming.setLastTime(System.currentTimeMillis());
            }
            if(adManager.interstitialAd == null && !adManager.interstitialLoading) {
                adManager.loadInterstitial(activity, false, "");
            }
            // The interval is converted to milliseconds, so 3 minutes needs elapsed of at least
            // 180000.
            if(elapsed >= intervalMinutes * 60000) {
                TPInterstitial interstitial = adManager.interstitialAd;
                if(interstitial != null && interstitial.isReady()) {
                    shouldShow = true;
                }
            }
            if(shouldShow) {
                activity.startActivity(new Intent(activity, SplashActivity.class));
            }
        }
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        --this.app.startedCount;
        if(this.app.startedCount == 0) {
            AdManager.initialized = true;
        }
    }
}
