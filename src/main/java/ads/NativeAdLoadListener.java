/*
 * Shows a loaded native ad in a given container and records clicks on it. The ad is read back from
 * adManager.nativeAd, so that field must hold the TPNative this listener was registered on before
 * loading ends.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.nativead.NativeAdListener;

public class NativeAdLoadListener extends NativeAdListener {
    public final AdManager adManager;
    public final ViewGroup container;
    public final Activity activity;

    public NativeAdLoadListener(AdManager adManager1, ViewGroup container1, Activity activity1) {
        adManager = adManager1;
        container = container1;
        activity = activity1;
    }

    @Override
    public void onAdLoaded(TPAdInfo info, TPBaseAd tpBaseAd1) {
        super.onAdLoaded(info, tpBaseAd1);
        try {
            container.setVisibility(View.VISIBLE);
            // Any exception here is swallowed; the container has already been made visible, so it
            // can stay shown with no ad inside.
            adManager.nativeAd.showAd(container, new NativeAdRenderer(adManager, activity), "");
        } catch (Exception e) {
            // silent
        }
    }

    @Override
    public void onAdClicked(TPAdInfo tpAdInfo) {
        super.onAdClicked(tpAdInfo);
        adManager.markAdShownTime();
    }

    @Override
    public void onAdLoadFailed(TPAdError tpAdError) {
        super.onAdLoadFailed(tpAdError);
    }
}
