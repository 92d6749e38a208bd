/*
 * Keeps one shared set of TradPlus interstitial, reward and native ad objects, and limits how
 * often the interstitial shows using a last-shown time stored through AdTiming. loadInterstitial
 * creates the interstitial with a listener that clears interstitialLoading when the ad loads or
 * fails. On failure the listener also drops the object, and on close it drops it and preloads
 * another. Both show methods check a preference switch and the interval, then either show the
 * cached ad or fall back to loadInterstitial. The reward ad is built once with a RewardAdCallback
 * that reads and writes rewardGranted here.
 */
package ads;

import android.app.Activity;

import com.evdeto.maoer.base.BaseApp;
import com.ioquulinstudio.maoer.R;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.mobileads.util.SegmentUtils;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;
import com.tradplus.ads.open.nativead.TPNative;
import com.tradplus.ads.open.reward.TPReward;

import app.storage.AdTiming;
import app.storage.PrefsManager;

import java.util.HashMap;
import java.util.Map;

public class AdManager {
    public static AdManager instance;
    public TPInterstitial interstitialAd;
    public TPReward rewardAd;
    public TPNative nativeAd;
    /**
     * True from loadAd until onAdLoaded or onAdFailed; while it is set, loadInterstitial returns
     * at once and the show methods will not show the cached object.
     */
    public boolean interstitialLoading = false;
    /**
     * Set and cleared only by RewardAdCallback.
     */
    public boolean rewardGranted = false;
    
    public static final String interstitialPlacementId = BaseApp.getResString(R.string.ad_maoer_intertial);
    public static final String rewardPlacementId = BaseApp.getResString(R.string.ad_maoer_reward);
    public static final String nativePlacementId = BaseApp.getResString(R.string.ad_maoer_native_speaker);
    
    public static boolean initialized = false;
    
    /**
     * Creates the single instance on first use; the second null check under the class lock keeps
     * two racing threads from each building one.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }
    
    // Mark ad shown time
    public void markAdShownTime() {
        // Clicks on the interstitial, native and reward ads also call this, so the interval gate
        // counts from the latest show or click.
        AdTiming.setLastTime(System.currentTimeMillis());
    }
    
    // Preload interstitial
    public void preloadInterstitial(final Activity activity) {
        loadInterstitial(activity, false, "");
    }
    
    public void loadInterstitial(final Activity activity, final boolean showAfterLoad, final String style) {
        if (interstitialLoading) return;
        
        if (interstitialAd != null) {
            // A cached ad is shown through showMainInterstitial, so the main switch and the
            // interval gate apply even when the request came from showOtherInterstitial.
            if (showAfterLoad) {
                showMainInterstitial(activity, style);
            }
            return;
        }
        
        interstitialLoading = true;
        interstitialAd = new TPInterstitial(activity, interstitialPlacementId, false);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                interstitialLoading = false;
            }
            
            @Override
            public void onAdFailed(TPAdError tpAdError) {
                interstitialLoading = false;
                interstitialAd = null;
            }
            
            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                // no-op
            }
            
            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                markAdShownTime();
            }
            
            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                interstitialAd = null;
                // The object is dropped and a replacement preloaded at once, using the activity
                // captured when this listener was made.
                preloadInterstitial(activity);
            }
            
            @Override
            public void onAdVideoStart(TPAdInfo tpAdInfo) {
                // no-op
            }
            
            @Override
            public void onAdVideoEnd(TPAdInfo tpAdInfo) {
                // no-op
            }
            
            @Override
            public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                // no-op
            }
        });
        interstitialAd.loadAd();
    }
    
    // Show the interstitial if enabled and the minimum interval has passed
    public void showMainInterstitial(Activity activity, String style) {
        if (!PrefsManager.getInstance().preferences.getBoolean("MAOER_MAIN_INTER", true)) {
            return;
        }
        
        int interval = AdTiming.getIntervalMinutes();
        long lastShown = AdTiming.getLastTime();
        long timeSince = System.currentTimeMillis() - lastShown;
        
        // Passes when the interval has elapsed, when no time was ever stored (lastShown <= 0), or
        // when the clock reads at or before the stored time. Example: interval 5 gives 5 * 60 *
        // 1000 = 300000 ms, so an ad shown 200000 ms ago blocks this call.
        if (timeSince >= interval * 60 * 1000 || lastShown <= 0 || timeSince <= 0) {
            // A negative gap means the stored time lies in the future, so it is reset to now.
            if (timeSince < 0) {
                markAdShownTime();
            }
            
            if (interstitialAd != null && !interstitialLoading) {
                markAdShownTime();
                interstitialAd.showAd(activity, interstitialPlacementId);
            } else {
                // With no ad object, this call only starts a load; while one runs, it does nothing.
                loadInterstitial(activity, true, style);
            }
        }
    }
    
    // Same as showMainInterstitial, gated by a separate switch
    public void showOtherInterstitial(Activity activity, String style) {
        if (!PrefsManager.getInstance().preferences.getBoolean("MAOER_OTHER_INTER", true)) {
            return;
        }
        
        int interval = AdTiming.getIntervalMinutes();
        long lastShown = AdTiming.getLastTime();
        long timeSince = System.currentTimeMillis() - lastShown;
        
        if (timeSince >= interval * 60 * 1000 || lastShown <= 0 || timeSince <= 0) {
            if (timeSince < 0) {
                markAdShownTime();
            }
            
            if (interstitialAd != null && !interstitialLoading) {
                markAdShownTime();
                interstitialAd.showAd(activity, interstitialPlacementId);
            } else {
                loadInterstitial(activity, true, style);
            }
        }
    }
    
    // Create and load the reward ad on the first call, reload it on later calls
    public void loadRewardAd(final Activity activity) {
        // Later calls only reload. The first call creates and configures the ad, then loads it.
        if (rewardAd != null) {
            rewardAd.loadAd();
            return;
        }
        
        rewardAd = new TPReward(activity, rewardPlacementId, false);
        rewardAd.entryAdScenario(rewardPlacementId);
        
        // Segment the reward placement by user gender
        Map<String, String> customMap = new HashMap<>();
        // isBoy true maps to male and false to female; the map is registered for this placement
        // before the first load.
        customMap.put("user_gender", AdTiming.isBoy() ? "male" : "female");
        SegmentUtils.initPlacementCustomMap(rewardPlacementId, customMap);
        
        rewardAd.setAdListener(new RewardAdCallback(this, activity));
        rewardAd.loadAd();
    }
}
