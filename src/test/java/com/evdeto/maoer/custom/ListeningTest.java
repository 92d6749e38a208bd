/*
 * Drives listening through the real screens: the app is launched through the splash, a book's
 * detail is opened, and "听书" starts SpeakerService. The tests then steer playback from the
 * listening dialog, from a broadcast and from the main screen's popup. play() stands in for the
 * system: each 100 ms it passes every pending start intent to a single service it creates on
 * demand, and it destroys the service once the service stops itself. The service and startId
 * fields therefore persist across play() calls within a test. Some tests instead build a
 * SpeakerManager directly, to check its chunking and resuming on static text state.
 */
package com.evdeto.maoer.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.evdeto.maoer.AppHost;
import com.evdeto.maoer.AppStartTest;
import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.services.SpeakerService;
import com.evdeto.maoer.view.activity.MainActivity;
import com.evdeto.maoer.view.activity.StudyDescActivity;
import com.iflytek.cloud.SpeechSynthesizer;
import com.ioquulinstudio.maoer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.background.SpeakerManager;
import app.storage.AdTiming;
import app.storage.PrefsManager;
import app.storage.WebStorageCache;
import app.ui.agent.AgentDialogHolder;
import app.ui.dialog.SpeakerDialog;
import app.ui.dialog.SpeakerMusicDialog;
import app.storage.BgmPlayer;

/**
 * Listening as a user meets it: "听书" on a book's detail opens the listening screen, SpeakerService
 * reads the chapter with the speech stand-in, and the screen, the notification and the main
 * screen's popup steer it. Robolectric runs no services: play() hands the intents started for
 * SpeakerService to one service while the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListeningTest extends AppHost {
    /**
     * The one running SpeakerService, or null. play() creates it on the first intent and clears it
     * when the service stops itself, which lets tests wait for service == null.
     */
    ServiceController<SpeakerService> service;
    /**
     * Increases by one for each intent delivered, in the same way the system numbers the starts of
     * a service.
     */
    int startId;
    /**
     * Set by listen(), so that tests can check the popup on the main screen.
     */
    MainActivity main;

    @Before
    public void setUp() {
        // Frames come at their time: the popup's endless turning would move the clock on with each.
        ShadowChoreographer.setPaused(true);
        // as in a new process: no voice, no book read aloud
        SpeakerManager.started = false;
        WebStorageCache.getInstance().book = null;
    }

    @After
    public void tearDown() {
        // as when the process ends: no frame clock held, no voice, no listening screen
        ShadowChoreographer.setPaused(false);
        SpeakerManager.started = false;
        // Clears the dialog left by this test, so that the next test's listen() picks up its own
        // listening screen.
        app.ui.agent.AgentDialogHolder.getInstance().currentDialog = null;
    }

    /** Through the splash into the main screen, the detail of the first book, then "听书". */
    SpeakerLayout listen() throws Exception {
        // With INSTALL_BEGIN false the launch goes through the splash rather than the first-launch
        // guide.
        PrefsManager.getInstance().putBoolean("INSTALL_BEGIN", false);
        Activity splash = AppStartTest.launch();
        // 3500 ms of main-thread time outlasts the splash's 3 s timer.
        AppStartTest.run(3500);
        main = (MainActivity) AppStartTest.next(splash);
        StudyDescActivity.start(main, "5f0000000000000000000001");
        Activity detail = AppStartTest.next(main);
        AppStartTest.run(2000);
        detail.findViewById(R.id.tvSpeakingBk).performClick();
        // play() rather than a plain run, so the intents that "听书" sends to SpeakerService are
        // actually delivered.
        play(500);
        // The listening screen is the SpeakerDialog that the holder now holds.
        return ((SpeakerDialog) AgentDialogHolder.getInstance().currentDialog).speakerLayout;
    }

    /** Runs the main thread for the given time, SpeakerService taking the intents sent to it. */
    void play(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Intent intent;
            // Each 100 ms step first drains every queued start intent, in the order they were
            // sent.
            while ((intent = shadowOf(BaseApp.app).getNextStartedService()) != null) {
                if (service == null) {
                    // The first intent creates the service, as the system would before the
                    // service's first start.
                    service = Robolectric.buildService(SpeakerService.class, intent).create();
                }
                service.get().onStartCommand(intent, 0, ++startId);
                // A service that stopped itself is destroyed and dropped, so the next intent
                // builds a new one.
                if (shadowOf(service.get()).isStoppedBySelf()) {
                    service.destroy();
                    service = null;
                }
            }
            AppStartTest.run(100);
        }
    }

    void playUntil(BooleanSupplier done) throws InterruptedException {
        // At most 150 rounds of 100 ms, which is 15 s of main-thread time, before the assertion
        // fails.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            play(100);
        }
        assertTrue(done.getAsBoolean());
    }

    String rest() {
        // The text not yet spoken; for example, speakingText "abcdef" with progressOffset 2 gives
        // "cdef".
        return SpeakerManager.speakingText.substring(SpeakerManager.progressOffset);
    }

    @Test
    public void listenFromTheDetailFollowsThePageGoesOnIntoTheNextChapterAndQuits() throws Exception {
        SpeakerLayout layout = listen();
        assertTrue(SpeakerManager.started);
        assertEquals("第一章 炉火未熄", layout.speakerView.currentCharView.getText().toString());
        // Starting to listen creates the "bk_speaker" notification channel.
        assertNotNull(((NotificationManager) BaseApp.app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("bk_speaker"));
        play(200);
        AppStartTest.show(layout.getRootView(), "listen");

        // the voice reads past the first page: the page turns while the chapter goes on
        playUntil(() -> layout.reader.pageIndex == 1);
        // The chapter index is still 0 while the page index has moved to 1.
        assertEquals(0, layout.reader.currentIndex);
        assertTrue(SpeakerManager.speakingText.startsWith("第一章"));
        layout.readView.performClick();
        play(100);
        AppStartTest.show(layout.getRootView(), "listen-page");

        // at the chapter's end it reads the next one, which the screen and the popup name
        playUntil(() -> layout.reader.currentIndex == 1);
        play(500);
        assertTrue(SpeakerManager.speakingText.startsWith("第二章 陨铁"));
        assertEquals("第二章 陨铁", layout.speakerView.currentCharView.getText().toString());
        assertEquals(View.VISIBLE, main.masterFlotDrag.getVisibility());
        // The popup on the main screen names the book and the chapter that is being read.
        assertEquals("青石镇的铸剑人", main.popupName.getText().toString());
        assertEquals("第二章 陨铁", main.popupChapter.getText().toString());

        layout.speakerView.quitView.performClick();
        play(200);
        // Quitting makes the service stop itself, so play() has dropped it; listening is no longer
        // marked started, and the popup is hidden.
        assertNull(service);
        assertFalse(SpeakerManager.started);
        assertEquals(View.GONE, main.masterFlotDrag.getVisibility());
    }

    @Test
    public void pauseStopsTheVoiceAndResumeGoesOnFromThere() throws Exception {
        SpeakerLayout layout = listen();
        play(1000);
        // the screen's button, the notification's, then the popup's
        layout.speakerView.resumeButton.performClick();
        play(200);
        // Captured once the pause has settled; after another 2 s the remainder must be unchanged,
        // so the speech did not move on.
        String rest = rest();
        play(2000);
        assertTrue(SpeakerManager.paused);
        assertEquals(rest, rest());

        // The broadcast for the second step in the order given above; it must resume playback.
        BaseApp.app.sendBroadcast(new Intent("speaker_play_no_pause").putExtra("pause_action", 10000));
        play(1000);
        assertFalse(SpeakerManager.paused);
        // After resuming, the remainder is a shorter tail of the paused one: speech went on from
        // where it stopped instead of starting again.
        assertTrue(rest.endsWith(rest()) && rest.length() > rest().length());

        // The popup's image is the third control, and it pauses playback again.
        main.findViewById(R.id.ivPopupBkImage).performClick();
        play(200);
        rest = rest();
        play(1000);
        assertTrue(SpeakerManager.paused);
        assertEquals(rest, rest());
    }

    @Test
    public void speedAndVoiceGoOnFromTheSamePlace() throws Exception {
        SpeakerLayout layout = listen();
        play(1000);
        layout.speakerView.speedLayout.performClick();
        SeekBar seek = layout.speakerView.speedDialog.findViewById(R.id.seekbarSpeed);
        seek.setProgress(100);
        String rest = rest();
        // setProgress alone does not end a touch, so the listener's stop-tracking callback is
        // called directly, and that applies the new speed.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        play(100);
        // Speaking restarts on exactly the remainder captured before the change.
        assertEquals(rest, SpeakerManager.speakingText);
        layout.speakerView.speedDialog.dismiss();

        play(1000);
        rest = rest();
        // The second row of the voice list; picking it stores "xiaofeng" and goes on from the same
        // place.
        layout.speakerView.speakerList.findViewHolderForAdapterPosition(1).itemView.performClick();
        play(100);
        assertEquals("xiaofeng", AdTiming.getVoiceName());
        assertEquals(rest, SpeakerManager.speakingText);
    }

    @Test
    public void speedInALaterChunkOfALongChapterGoesOnFromTheSamePlace() {
        // a text over 4000 characters is spoken in chunks of 4000, and offsets count in the chunk
        SpeakerManager manager = new SpeakerManager(BaseApp.app);
        // The manager is built without the service, so its synthesizer and callback are set by
        // hand; the empty callback keeps the interface's defaults.
        manager.synthesizer = SpeechSynthesizer.createSynthesizer(BaseApp.app, manager.initListener);
        manager.callback = new SpeakerManager.SpeakerCallback() { };
        PrefsManager.getInstance().putString("SPEAKER_SPEED", "100");
        manager.applyParams();
        StringBuilder text = new StringBuilder();
        // Appends "0,1,2,…" until there are at least 9000 characters, which gives chunks 0–4000,
        // 4000–8000 and 8000 to the end.
        for (int i = 0; text.length() < 9000; i++) {
            text.append(i).append(',');
        }
        SpeakerManager.pendingText = text.toString();
        manager.speak();
        // 90 s of main-looper time lets speaking reach the second chunk, which is the 4000–8000
        // slice checked next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertEquals(text.substring(4000, 8000), SpeakerManager.speakingText);
        // progressOffset counts within the current chunk, so the absolute position is 4000 plus
        // the offset.
        String rest = text.substring(4000 + SpeakerManager.progressOffset);
        // what "speaker_play_speed" does
        manager.resumeSpeaking();
        // Resuming makes the remainder the new pending text and speaks its first 4000 characters
        // as a new first chunk.
        assertEquals(rest, SpeakerManager.pendingText);
        assertEquals(rest.substring(0, 4000), SpeakerManager.speakingText);
    }

    @Test
    public void resumeAtTheEndOfTheTextWithNoScreenDoesNothing() {
        SpeakerManager manager = new SpeakerManager(BaseApp.app);
        SpeakerManager.pendingText = SpeakerManager.speakingText = "第一章 炉火未熄";
        SpeakerManager.textChunks = null;
        // The offset sits at the end of the text and there are no chunks: nothing is left to say.
        // Resuming must still not fail, and it leaves started true.
        SpeakerManager.progressOffset = SpeakerManager.pendingText.length();
        manager.resumeSpeaking();
        assertTrue(SpeakerManager.started);
    }

    @Test
    public void aTimerEndsPlaybackAndItsTextGoesBack() throws Exception {
        SpeakerLayout layout = listen();
        layout.speakerView.timerLayout.performClick();
        play(100);
        // rows: off, 15, 30, 60, 90, 120 minutes
        layout.speakerView.timerDialog.timerList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Once the 15-minute timer has counted down its first seconds, the display reads "14:5…".
        playUntil(() -> layout.speakerView.timerView.getText().toString().startsWith("14:5"));

        // fifteen minutes on
        service.get().elapsed = 900000 - 1000;
        // When the timer ends, the service stops itself, so play() drops it.
        playUntil(() -> service == null);
        assertFalse(SpeakerManager.started);
        // The timer label goes back to the study_timer string, and the popup on the main screen is
        // hidden.
        assertEquals(BaseApp.app.getString(R.string.study_timer), layout.speakerView.timerView.getText().toString());
        assertEquals(View.GONE, main.masterFlotDrag.getVisibility());
    }

    @Test
    public void backgroundMusicPlaysThePickedTrackAndTheSwitchStopsIt() throws Exception {
        SpeakerLayout layout = listen();
        layout.speakerView.bgmLayout.performClick();
        play(100);
        SpeakerMusicDialog music = layout.speakerView.musicDialog;
        BgmPlayer player = BgmPlayer.getInstance();
        // the switch plays the stored track; the tracks in assets/bgm: piano, rain
        music.switchItemView.performClick();
        // Turning the switch on starts the player at once.
        assertTrue(player.mediaPlayer.isPlaying());
        // The second track row; picking it stores index 1 and keeps the music playing.
        music.musicList.findViewHolderForAdapterPosition(1).itemView.performClick();
        play(200);
        assertEquals(1, AdTiming.getSpeakerBgmIndex());
        assertTrue(player.mediaPlayer.isPlaying());
        music.switchItemView.performClick();
        // Turning the switch off releases the player, leaving its field null, and stores the music
        // as disabled.
        assertNull(player.mediaPlayer);
        assertFalse(AdTiming.isSpeakerBgmEnabled());
    }
}
