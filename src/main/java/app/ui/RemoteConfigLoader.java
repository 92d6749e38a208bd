/*
 * Mirrors remote config callbacks into shared preferences. A failed fetch writes MAOER_TOTAL as
 * false. A successful fetch first passes a readiness check, then, if the store's r field is set,
 * flips each false flag in store.o to true and runs the cache calls and store.k only if something
 * changed. On activation, each remote key is read with a default and committed under its own
 * preference key.
 */
package app.ui;

import android.util.Pair;

import com.flurry.sdk.by;
import com.flurry.sdk.j0_2;
import com.evdeto.maoer.base.BaseApp;

import app.common.AgentLog;
import app.config.ConfigListener;
import app.config.TimeReceiver;
import app.storage.PrefsManager;

import java.util.Map;
import java.util.Objects;

public class RemoteConfigLoader implements ConfigListener {
    public final TimeReceiver config;

    public RemoteConfigLoader(BaseApp app, TimeReceiver config) {
        this.config = config;
    }

    @Override  // app.config.ConfigListener
    public void onFetchFailed(boolean retrying) {
        PrefsManager prefsManager = PrefsManager.getInstance();
        prefsManager.editor.putBoolean("MAOER_TOTAL", false);
        prefsManager.editor.commit();
    }

    @Override  // app.config.ConfigListener
    public void onFetched() {
        TimeReceiver config = this.config;
        Objects.requireNonNull(config);
        // When this check fails, the method logs at level 6 and returns without touching the
        // store.
        if(!com.flurry.sdk.a_2.m()) {
            AgentLog.log(6, "FlurryConfig", "Flurry SDK must be initialized before activating config");
            return;
        }
        by store = config.store;
        if(store.r) {
            boolean changed = false;
            for(Object entry: store.o.entrySet()) {
                // Each value is a Pair whose second element is a Boolean; android.util.Pair fields
                // are final, so a false flag is replaced with a new Pair that keeps the same first
                // element.
                Pair value = (Pair)((Map.Entry)entry).getValue();
                if(!((Boolean)value.second)) {
                    ((Map.Entry)entry).setValue(new Pair(value.first, Boolean.TRUE));
                    changed = true;
                }
            }
            // The locked block and the store.k call run only when at least one flag was flipped.
            if(changed) {
                j0_2 configCache = store.k;
                synchronized(configCache) {
                    configCache.b.keySet().toString();
                    configCache.a.values().toString();
                    j0_2.g(configCache.c, configCache.b, null, true);
                    configCache.b.keySet().toString();
                }
                store.k(null, false);
            }
        }
    }

    @Override  // app.config.ConfigListener
    public void onActivated(boolean fromCache) {
        try {
            // The second argument is the default used when the key is absent; for example, a
            // missing app_native_up stores REMOTE_MODE as -1.
            String remoteUrl = this.config.getString("app_native_mark", "remote.example");
            int remoteMode = this.config.getInt("app_native_up", -1);
            String remotePkgName = this.config.getString("app_native_up_p", "com.example.reader");
            int remoteHasHttps = this.config.getInt("app_native_ttps", 0);
            PrefsManager urlPrefs = PrefsManager.getInstance();
            urlPrefs.editor.putString("REMOTE_URL", remoteUrl);
            urlPrefs.editor.commit();
            PrefsManager modePrefs = PrefsManager.getInstance();
            modePrefs.editor.putInt("REMOTE_MODE", remoteMode);
            modePrefs.editor.commit();
            PrefsManager pkgPrefs = PrefsManager.getInstance();
            pkgPrefs.editor.putString("REMOTE_PKG_NAME", remotePkgName);
            pkgPrefs.editor.commit();
            PrefsManager httpsPrefs = PrefsManager.getInstance();
            httpsPrefs.editor.putInt("REMOTE_HAS_HTTPS", remoteHasHttps);
            httpsPrefs.editor.commit();
            // The remaining values follow the same read-then-commit pattern, and preference keys
            // are written exactly as spelled, including MAOER_REWARD_LENGHT, MAOER_AD_SPALSH and
            // MAOER_UNLCOK_SWITCH, so readers must use those spellings.
            int interInterval = this.config.getInt("app_native_inter_jiange", 1);
            PrefsManager interPrefs = PrefsManager.getInstance();
            interPrefs.editor.putInt("MAOER_INTER_JG", interInterval);
            interPrefs.editor.commit();
            boolean otherInter = this.config.getBoolean("app_native_assortinter", true);
            PrefsManager otherInterPrefs = PrefsManager.getInstance();
            otherInterPrefs.editor.putBoolean("MAOER_OTHER_INTER", otherInter);
            otherInterPrefs.editor.commit();
            boolean mainInter = this.config.getBoolean("app_native_majorinter", true);
            PrefsManager mainInterPrefs = PrefsManager.getInstance();
            mainInterPrefs.editor.putBoolean("MAOER_MAIN_INTER", mainInter);
            mainInterPrefs.editor.commit();
            int rewardLength = this.config.getInt("app_native_reward_size", 36);
            PrefsManager rewardPrefs = PrefsManager.getInstance();
            rewardPrefs.editor.putInt("MAOER_REWARD_LENGHT", rewardLength);
            rewardPrefs.editor.commit();
            boolean showSpeaker = this.config.getBoolean("app_native_speaker", true);
            PrefsManager speakerPrefs = PrefsManager.getInstance();
            speakerPrefs.editor.putBoolean("MAOER_NATIVE_SHOW_SPEAKER", showSpeaker);
            speakerPrefs.editor.commit();
            boolean showRead = this.config.getBoolean("app_native_center", true);
            PrefsManager readPrefs = PrefsManager.getInstance();
            readPrefs.editor.putBoolean("MAOER_NATIVE_SHOW_READ", showRead);
            readPrefs.editor.commit();
            boolean showReadBanner = this.config.getBoolean("app_native_banner", true);
            PrefsManager bannerPrefs = PrefsManager.getInstance();
            bannerPrefs.editor.putBoolean("MAOER_SHOW_READ_BA", showReadBanner);
            bannerPrefs.editor.commit();
            boolean adSplash = this.config.getBoolean("app_native_splash", true);
            PrefsManager splashPrefs = PrefsManager.getInstance();
            splashPrefs.editor.putBoolean("MAOER_AD_SPALSH", adSplash);
            splashPrefs.editor.commit();
            boolean unlockSwitch = this.config.getBoolean("app_native_reward", true);
            PrefsManager unlockPrefs = PrefsManager.getInstance();
            unlockPrefs.editor.putBoolean("MAOER_UNLCOK_SWITCH", unlockSwitch);
            unlockPrefs.editor.commit();
            // AdSplashLifecycle.onActivityStarted reads this key before showing the splash.
            boolean aspSwitch = this.config.getBoolean("app_native_asp", true);
            PrefsManager aspPrefs = PrefsManager.getInstance();
            aspPrefs.editor.putBoolean("MAOER_ASP_SWITCH", aspSwitch);
            aspPrefs.editor.commit();
            int find = this.config.getInt("app_native_find", 2);
            PrefsManager findPrefs = PrefsManager.getInstance();
            findPrefs.editor.putInt("MAOER_FIND", find);
            findPrefs.editor.commit();
            boolean cover = this.config.getBoolean("app_native_cov", false);
            PrefsManager coverPrefs = PrefsManager.getInstance();
            coverPrefs.editor.putBoolean("MAOER_COVER", cover);
            coverPrefs.editor.commit();
            // The default is a single comma-separated string of four IDs, stored as is.
            String hide = this.config.getString("app_native_hide", "5e27ab8b30eca17fb25f234e,5950d3008984527e4ca221c4,5e23b9c182bd0f3097501e2d,58f8261b5107d64342feb933");
            PrefsManager hidePrefs = PrefsManager.getInstance();
            hidePrefs.editor.putString("MAOER_HIDE", hide);
            hidePrefs.editor.commit();
            boolean findAll = this.config.getBoolean("app_native_find_main", false);
            PrefsManager findAllPrefs = PrefsManager.getInstance();
            findAllPrefs.editor.putBoolean("MAOER_FIND_ALL", findAll);
            findAllPrefs.editor.commit();
            // MAOER_TOTAL is written last, so an earlier exception leaves its previous value, such
            // as false from onFetchFailed, in place.
            boolean total = this.config.getBoolean("app_native_total", false);
            PrefsManager totalPrefs = PrefsManager.getInstance();
            totalPrefs.editor.putBoolean("MAOER_TOTAL", total);
            totalPrefs.editor.commit();
        }
        catch(Exception ignored) {
        }
    }

    @Override  // app.config.ConfigListener
    public void onUnchanged() {
    }
}
