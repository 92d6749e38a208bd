package com.evdeto.maoer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.view.activity.MainActivity;
import com.evdeto.maoer.view.activity.SplashActivity;
import com.ioquulinstudio.maoer.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.storage.AdTiming;
import app.storage.PrefsManager;
import bookserver.BookServer;

/**
 * The app as a user starts it, with the stand-in servers: the launcher activity from the
 * manifest, the guide on first launch, the splash on later ones, then the main screen. Each run
 * prints the texts on the screen it reaches and writes a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    public static BookServer server;

    @BeforeClass
    public static void startServersAndWriteConfig() throws Exception {
        server = BookServer.start(0);
        File config = new File("target/start/maoer.properties");
        config.getParentFile().mkdirs();
        Files.writeString(config.toPath(), "app_native_mark=127.0.0.1:" + server.port()
                + "\napp_native_total=true\napp_native_find_main=true\napp_native_find=-1\n");
        System.setProperty("maoer.config", config.getPath());
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
        System.clearProperty("maoer.config");
    }

    @Before
    public void deviceHasAnId() {
        Settings.Secure.putString(BaseApp.app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /** The last launch, to end it as the system ends a finished activity. */
    public static ActivityController<? extends Activity> launched;

    /** The launcher activity that the manifest names, started as the home screen starts it. */
    public static Activity launch() throws Exception {
        Intent intent = BaseApp.app.getPackageManager().getLaunchIntentForPackage(BaseApp.app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        launched = Robolectric.buildActivity(launcher, intent).setup();
        return launched.get();
    }

    /** Runs the main thread for the given time while background work comes back. */
    public static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Follows the activity that the given one started. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Prints the texts on the screen and writes its screenshot; returns the texts. */
    public static List<String> show(Activity activity, String name) throws Exception {
        return show(activity.getWindow().getDecorView(), name);
    }

    /** The same for a window of its own (a dialog's decor view). */
    public static List<String> show(View root, String name) throws Exception {
        List<String> out = new ArrayList<>();
        texts(root, out);
        System.out.println(name + ": " + out);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/start/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        return out;
    }

    @Test
    public void firstLaunchShowsTheGuideAndTheChoiceOpensThatStore() throws Exception {
        SplashActivity splash = (SplashActivity) launch();
        assertEquals(View.VISIBLE, splash.rlGUide.getVisibility());
        assertFalse(show(splash, "guide").contains("进入书城"));   // the splash's own button
        // the privacy text opens the policy over the guide; its back returns to the guide
        splash.tvPolicy.performClick();
        Activity privacy = next(splash);
        privacy.findViewById(R.id.back).performClick();
        assertTrue(privacy.isFinishing() && !splash.isFinishing());
        run(100);
        splash.findViewById(R.id.welcomItemGirl).performClick();
        assertFalse(AdTiming.isBoy() || PrefsManager.getInstance().preferences.getBoolean("INSTALL_BEGIN", true));
        Activity main = next(splash);
        assertTrue(main instanceof MainActivity);
        run(3000);
        List<String> texts = show(main, "main-girl");
        // the girl page and its books come first, the boy page's after them
        assertTrue(texts.indexOf("女生") < texts.indexOf("男生"));
        assertTrue(texts.indexOf("宫墙外的月亮") >= 0 && texts.indexOf("宫墙外的月亮") < texts.indexOf("雾城旧案簿"));
    }

    @Test
    public void laterLaunchPassesTheSplashIntoTheMainScreen() throws Exception {
        PrefsManager.getInstance().putBoolean("INSTALL_BEGIN", false);
        SplashActivity splash = (SplashActivity) launch();
        show(splash, "splash");
        // the splash ad (on by default) shows and closes at once: the main screen, then the
        // splash finishes and is destroyed before its 3 s timer ends
        run(500);
        Activity main = next(splash);
        assertTrue(main instanceof MainActivity && splash.isFinishing());
        launched.destroy();
        run(6000);
        assertEquals(View.VISIBLE, splash.enterNoAds.getVisibility());   // revealed by the timer
        assertNull(shadowOf(splash).getNextStartedActivity()); // the main screen opens once
        List<String> texts = show(main, "main");
        assertTrue(texts.indexOf("雾城旧案簿") >= 0 && texts.indexOf("雾城旧案簿") < texts.indexOf("宫墙外的月亮"));
    }
}
