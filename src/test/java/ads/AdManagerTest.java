/*
 * Drives AdManager against a Robolectric activity and judges each call by whether its
 * interstitialAd object changes: a new object means an ad was shown and the next one preloaded,
 * the same object means nothing was shown. The last-shown time in AdTiming and the
 * MAOER_MAIN_INTER preference gate the main interstitial. The reward test listens on the default
 * EventBus for AdStateEvent states. The last test stops and restarts the activity to see what
 * starts on return. setUp clears the static AdManager.instance before calling getInstance, so a
 * test does not pick up the manager an earlier test used.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import com.tradplus.ads.open.interstitial.TPInterstitial;

import app.storage.AdTiming;
import app.storage.PrefsManager;
import events.AdStateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import com.evdeto.maoer.view.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Interstitial timing and switches, and the reward's event, through AdManager with the ads
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private ActivityController<Activity> controller;
    private Activity activity;
    private AdManager manager;
    /**
     * Holds AdStateEvent states in arrival order; only rewardPostsStateZero registers this
     * instance with the bus, so in the other tests the list stays empty.
     */
    private final List<Integer> states = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so ads can be shown on it
        // and it can later be paused and stopped.
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        AdManager.instance = null;
        manager = AdManager.getInstance();
    }

    @Subscribe
    public void onAdState(AdStateEvent event) {
        states.add(event.state);
    }

    @Test
    public void mainInterstitialShowsOnceAnIntervalAndNeverWhenSwitchedOff() {
        manager.preloadInterstitial(activity);
        TPInterstitial first = manager.interstitialAd;
        manager.showMainInterstitial(activity, "");
        // shown and closed: the next one is preloaded
        TPInterstitial second = manager.interstitialAd;
        assertNotSame(first, second);
        // One second after the last show is still inside the interval, so this call must not show
        // and the preloaded ad stays in place.
        AdTiming.setLastTime(System.currentTimeMillis() - 1000);
        manager.showMainInterstitial(activity, "");
        assertSame(second, manager.interstitialAd);

        // Two minutes back is past the interval, so only the switch decides: off keeps the ad, on
        // shows it and a new one replaces it.
        AdTiming.setLastTime(System.currentTimeMillis() - 2 * 60 * 1000);
        PrefsManager.getInstance().putBoolean("MAOER_MAIN_INTER", false);
        manager.showMainInterstitial(activity, "");
        assertSame(second, manager.interstitialAd);
        PrefsManager.getInstance().putBoolean("MAOER_MAIN_INTER", true);
        manager.showMainInterstitial(activity, "");
        assertNotSame(second, manager.interstitialAd);
    }

    @Test
    public void aShowWhileTheInterstitialStillLoadsKeepsTheLastShownTime() {
        // the stand-in loads at once: an ad object whose load has not answered yet
        manager.interstitialAd = new TPInterstitial(activity, AdManager.interstitialPlacementId, false);
        // A fresh ad object with interstitialLoading true is a load that has not answered; neither
        // the main nor the other interstitial call may then move the stored last-shown time.
        manager.interstitialLoading = true;
        long shown = System.currentTimeMillis() - 2 * 60 * 1000;
        AdTiming.setLastTime(shown);
        manager.showMainInterstitial(activity, "");
        manager.showOtherInterstitial(activity, "");
        assertEquals(shown, AdTiming.getLastTime());
    }

    @Test
    public void rewardPostsStateZero() {
        EventBus.getDefault().register(this);
        try {
            // Two loads before one show must still give exactly one event, the list [0]; a posted
            // duplicate would make it [0, 0].
            manager.loadRewardAd(activity);
            manager.loadRewardAd(activity);
            manager.rewardAd.showAd(activity, "");
        } finally {
            // Unregistering in finally keeps the bus from holding this test instance if a call
            // throws.
            EventBus.getDefault().unregister(this);
        }
        assertEquals(List.of(0), states);
    }

    @Test
    public void returnAfterTheIntervalWithAReadyInterstitialStartsTheSplash() {
        manager.preloadInterstitial(activity);
        // pause().stop() sends the app to the background; clearing the started activities
        // afterwards means only an activity started on return is seen.
        controller.pause().stop();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // With a ready interstitial and the last show two minutes back, bringing the activity back
        // to start must launch SplashActivity.
        AdTiming.setLastTime(System.currentTimeMillis() - 2 * 60 * 1000);
        controller.start();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
    }
}
