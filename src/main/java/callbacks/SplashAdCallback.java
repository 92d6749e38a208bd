/*
 * Listener for a TradPlus splash ad. When the ad loads, it posts a ShowLoadedTask to the UI
 * handler to show it through splash. When the ad closes, it opens the main screen and schedules
 * FinishSplashTask. Clicks and impressions are ignored.
 */
package callbacks;

import android.content.Intent;

import com.evdeto.maoer.view.activity.MainActivity;
import com.evdeto.maoer.view.activity.SplashActivity;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.splash.SplashAdListener;
import com.tradplus.ads.open.splash.TPSplash;

import app.storage.UiHandler;
import tasks.FinishSplashTask;

/**
 * Splash ad listener. Click and impression do nothing.
 */
public class SplashAdCallback extends SplashAdListener {
    /**
     * Passed to ShowLoadedTask, which shows the loaded ad.
     */
    public final TPSplash splash;
    /**
     * Serves as the Context for starting MainActivity; FinishSplashTask reaches it through this
     * listener.
     */
    public final SplashActivity activity;


    @Override
    public void onAdClicked(TPAdInfo info) {
    }

    @Override
    public void onAdLoaded(TPAdInfo info, TPBaseAd ad) {
        // Showing is posted to UiHandler.handler instead of running inline, so it runs on that
        // handler's looper.
        UiHandler.handler.post(new ShowLoadedTask(this, splash));
    }

    @Override
    public void onAdClosed(TPAdInfo info) {
        // On close, the main activity is started first; FinishSplashTask then runs 100 ms later.
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        FinishSplashTask task = new FinishSplashTask(this);
        UiHandler.handler.postDelayed(task, 100L);
    }

    @Override
    public void onAdImpression(TPAdInfo info) {
    }

    public SplashAdCallback(SplashActivity activity, TPSplash splash) {
        super();
        this.activity = activity;
        this.splash = splash;
    }

}
