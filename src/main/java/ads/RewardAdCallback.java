/*
 * Turns reward ad SDK events into AdStateEvent posts on the default EventBus, using
 * adManager.rewardGranted to tell rewarded endings from unrewarded ones. A reward posts state 0,
 * and an unrewarded close posts 1 then 2 and reloads. A load or playback failure posts 1 unless
 * the current ad has already granted its reward.
 */
package ads;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;

import events.AdStateEvent;

public class RewardAdCallback implements RewardAdListener {
    public final AdManager adManager;
    public final Activity activity;
    
    public RewardAdCallback(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }
    
    @Override
    public void onAdClicked(TPAdInfo tpAdInfo) {
        AdManager.getInstance().markAdShownTime();
    }
    
    @Override
    public void onAdImpression(TPAdInfo tpAdInfo) {
    }
    
    @Override
    public void onAdClosed(TPAdInfo tpAdInfo) {
        // A close after the reward posts nothing and does not reload, so the flag stays true until
        // some later load ends in onAdLoaded.
        if (!adManager.rewardGranted) {
            // Reward not granted
            AdStateEvent event = new AdStateEvent();
            event.state = 1;
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
            AdStateEvent event2 = new AdStateEvent();
            event2.state = 2;
            org.greenrobot.eventbus.EventBus.getDefault().post(event2);
            
            // Load again
            adManager.loadRewardAd(activity);
        }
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
    public void onAdReward(TPAdInfo tpAdInfo) {
        // Set before posting, so a close or error that follows on this ad adds no failure event.
        adManager.rewardGranted = true;
        // Reward granted
        AdStateEvent event = new AdStateEvent();
        event.state = 0;
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
    
    @Override
    public void onAdFailed(TPAdError tpAdError) {
        // Failed to load the reward ad
        if (!adManager.rewardGranted) {
            AdStateEvent event = new AdStateEvent();
            event.state = 1;
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
        }
    }
    
    @Override
    public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
        // Failed to play the reward ad
        if (!adManager.rewardGranted) {
            AdStateEvent event = new AdStateEvent();
            event.state = 1;
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
        }
    }
    
    @Override
    public void onAdLoaded(TPAdInfo tpAdInfo) {
        // Reset the reward flag for the newly loaded ad
        adManager.rewardGranted = false;
    }
}
