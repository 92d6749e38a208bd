/*
 * Checks the main screen as the splash's guide opens it, and the splash itself, with preferences
 * and Robolectric shadows setting each gate beforehand. main() goes through launch and a click, so
 * each call runs the full start-up and decides the dialogs afresh. marketInstalled registers an
 * activity for market links, so the rating gate sees a market app. rate touches the dialog's
 * rating bar at a computed x. Time gates are driven by timestamps written into PrefsManager and
 * AdTiming, and the popup by broadcasting speaker actions to the main screen.
 */
package com.evdeto.maoer.view.activity;

import static com.evdeto.maoer.AppStartTest.launch;
import static com.evdeto.maoer.AppStartTest.next;
import static com.evdeto.maoer.AppStartTest.run;
import static com.evdeto.maoer.AppStartTest.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evdeto.maoer.AppHost;
import com.evdeto.maoer.AppStartTest;
import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.remotes.MoerBook;
import com.ioquulinstudio.maoer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.storage.AdTiming;
import app.storage.PrefsManager;
import app.storage.WebStorageCache;

/**
 * The main screen as the splash opens it: its tabs and back, the rating and new-version dialogs
 * and their gates, the floating "now listening" popup; and the splash over a running app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest extends AppHost {

    /** The guide's "just look" opens the main screen. */
    private static MainActivity main() throws Exception {
        // launch returns the splash. Clicking tvJustSeeSee starts the next activity, which next
        // returns.
        Activity splash = launch();
        splash.findViewById(R.id.tvJustSeeSee).performClick();
        return (MainActivity) next(splash);
    }

    /** A market app is installed. */
    private static void marketInstalled() {
        // Robolectric's package manager now resolves intents carrying this market data URI.
        // Without it no app answers market links and the rating dialog is not created.
        shadowOf(BaseApp.app.getPackageManager()).addResolveInfoForIntent(
                new Intent().setData(Uri.parse("market://details?id=android.browser")), new ResolveInfo());
    }

    private static void rate(MainActivity main, int stars) {
        View bar = main.rateDialog.rateBar;
        // Touches the middle of the chosen star. For 3 stars on a bar 500 px wide, x = 500 × 2.5 /
        // 5 = 250, the centre of the third of five equal slices.
        float x = bar.getWidth() * (stars - 0.5f) / 5;
        // Only ACTION_DOWN is sent, so the bar is expected to take its rating from the down event
        // alone.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, 1, 0));
    }

    @Test
    public void bottomBarSwitchesTabsAndBackGoesHome() throws Exception {
        MainActivity main = main();
        // Children of bottombarItem map to pager pages by index: child 2 selects page 2, and child
        // 1 selects page 1.
        main.bottombarItem.getChildAt(2).performClick();
        assertEquals(2, main.pagerMaster.getCurrentItem());
        main.bottombarItem.getChildAt(1).performClick();
        assertEquals(1, main.pagerMaster.getCurrentItem());
        show(main, "main-shelf");
        main.onBackPressed();
        // Back starts the home intent instead of finishing, so the activity stays alive, as the
        // next assertion checks.
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void ratingDialogOnlyWhenTheGatesPassAndNotWithin72Hours() throws Exception {
        assertNull(main().rateDialog); // no market app
        marketInstalled();
        // A last interstitial one hour ago (3,600,000 ms) falls inside the 24-hour window that
        // suppresses the dialog. Setting it to 0 clears that gate.
        AdTiming.setLastTime(System.currentTimeMillis() - 3600_000L);
        assertNull(main().rateDialog); // an interstitial within 24 h
        AdTiming.setLastTime(0);
        MainActivity main = main();
        assertTrue(main.rateDialog.isShowing());
        // Dismissing with failMark makes the next main() find the last showing too recent.
        main.rateDialog.failMark.performClick();
        assertFalse(main.rateDialog.isShowing());
        assertNull(main().rateDialog); // shown less than 72 h ago
        // Moving MARK_APP_TIME back 73 hours (73 × 3,600,000 = 262,800,000 ms) passes the 72-hour
        // gate.
        PrefsManager.getInstance().editor.putLong("MARK_APP_TIME", System.currentTimeMillis() - 73 * 3600_000L).commit();
        assertTrue(main().rateDialog.isShowing());
    }

    @Test
    public void fiveStarsOpenTheMarketFewerAFeedbackMail() throws Exception {
        marketInstalled();
        MainActivity main = main();
        // Three stars, fewer than five, takes the feedback mail path when confirmed.
        rate(main, 3);
        main.rateDialog.correctMark.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The started intent is a chooser that wraps the mail intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertNull(mail.getComponent());   // any mail app
        assertFalse(main.rateDialog.isShowing());
        // MARK_APP_MARK becomes true once rated. It and MARK_APP_TIME are reset next so the dialog
        // can show a second time.
        assertTrue(PrefsManager.getInstance().preferences.getBoolean("MARK_APP_MARK", false));

        PrefsManager.getInstance().editor.putBoolean("MARK_APP_MARK", false).putLong("MARK_APP_TIME", 0).commit();
        main = main();
        rate(main, 5);
        main.rateDialog.correctMark.performClick();
        // Five stars opens the market listing for the app's own package.
        assertEquals("market://details?id=com.ioquulinstudio.maoer", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void newVersionDialogInModeOneHasNoCloseAndGoesToTheMarket() throws Exception {
        marketInstalled();
        // REMOTE_MODE 1 with a package name brings up the new-version dialog, and the rating
        // dialog stays null even though a market app is present.
        PrefsManager.getInstance().editor.putInt("REMOTE_MODE", 1).putString("REMOTE_PKG_NAME", "com.example.newer").commit();
        MainActivity main = main();
        assertNull(main.rateDialog);
        assertTrue(main.remoteModeDialog.isShowing());
        // In this mode closeView is gone, so the dialog can only be left through goToView.
        assertEquals(View.GONE, main.remoteModeDialog.closeView.getVisibility());
        main.remoteModeDialog.goToView.performClick();
        // The market link names the package from REMOTE_PKG_NAME, not the app's own package.
        assertEquals("market://details?id=com.example.newer", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void popupFollowsTheSpeakerBroadcasts() throws Exception {
        MainActivity main = main();
        MoerBook book = new MoerBook();
        book.bkName = "雾城旧案簿";
        // The cover URL uses the running test server's port, so the popup's image request reaches
        // it.
        book.bkImg = "http://127.0.0.1:" + AppStartTest.server.port() + "/covers/c03.png";
        book.setCurrChaName("第一章 卷宗");
        // The popup reads the current book from the WebStorageCache instance, so the book is set
        // before the broadcast.
        WebStorageCache.getInstance().book = book;
        main.sendBroadcast(new Intent("speaker_play_begin"));
        run(1000);
        assertEquals(View.VISIBLE, main.masterFlotDrag.getVisibility());
        assertEquals("雾城旧案簿", main.popupName.getText().toString());
        assertEquals("第一章 卷宗", main.popupChapter.getText().toString());
        show(main, "main-popup");
        // A no-update broadcast with key_speaker_pause true is expected to stop the speaker icon's
        // animation, which leaves getAnimation null.
        main.sendBroadcast(new Intent("speaker_play_no_update").putExtra("key_speaker_pause", true));
        run(300);
        assertNull(main.circleMasterSpeaker.getAnimation());
        // speaker_play_exit hides the floating view entirely.
        main.sendBroadcast(new Intent("speaker_play_exit"));
        run(300);
        assertEquals(View.GONE, main.masterFlotDrag.getVisibility());
    }

    @Test
    public void aDestroyedMainScreenHearsTheSpeakerNoMore() throws Exception {
        // Built directly, without the splash, because only the receiver's registration across the
        // lifecycle is checked.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        BroadcastReceiver receiver = controller.get().speakerReceiver;
        controller.pause().stop().destroy();
        // After destroy, no registered receiver may be this same instance, compared by identity.
        assertFalse(shadowOf(BaseApp.app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver == receiver));
    }

    @Test
    public void withoutTheSplashAdTheSplashWaits2500MsAndOpensTheMainScreenOnce() throws Exception {
        // INSTALL_BEGIN false skips the guide, and MAOER_AD_SPALSH false leaves no splash ad, so
        // only the timed hand-off remains.
        PrefsManager.getInstance().editor.putBoolean("INSTALL_BEGIN", false).putBoolean("MAOER_AD_SPALSH", false).commit();
        Activity splash = launch();
        // 2400 ms is just short of the 2500 ms wait, so nothing has started yet. Another 200 ms
        // passes the wait.
        run(2400);
        assertNull(shadowOf(splash).getNextStartedActivity());
        run(200);
        assertTrue(next(splash) instanceof MainActivity);
        assertTrue(splash.isFinishing());
        // Three more seconds with nothing started shows the delay fired once and did not repeat.
        run(3000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashOverARunningAppShowsTheInterstitialAndFinishes() throws Exception {
        PrefsManager.getInstance().putBoolean("INSTALL_BEGIN", false);
        // as AdSplashLifecycle starts it over the screen the reader comes back to
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
                new Intent(BaseApp.app, SplashActivity.class));
        // setIsTaskRoot(false) makes the splash see another activity below it in the task.
        shadowOf(controller.get()).setIsTaskRoot(false);
        SplashActivity splash = controller.setup().get();
        // It is still open at 900 ms and finished by 1100 ms, with the interstitial time stamped
        // and no new screen started.
        run(900);
        assertFalse(splash.isFinishing());
        run(200);
        assertTrue(splash.isFinishing());
        assertTrue(AdTiming.getLastTime() > 0);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
