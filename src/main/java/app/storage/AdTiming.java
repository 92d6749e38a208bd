package app.storage;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evdeto.maoer.base.BaseApp;

import app.common.DateUtils;

/**
 * Typed access to the stored settings and times that the ads, the splash, the reader and the
 * speaker read: the interstitial interval and last show, the first launch, the reader's gender,
 * night mode, today's reading time, the background music and the voice.
 */
public class AdTiming {

    private static PrefsManager prefs() {
        return PrefsManager.getInstance();
    }

    /** Minutes between two interstitials (remote config MAOER_INTER_JG). */
    public static int getIntervalMinutes() {
        return prefs().preferences.getInt("MAOER_INTER_JG", 1);
    }

    /** When the last interstitial was shown, in ms; 0 before the first. */
    public static long getLastTime() {
        return prefs().preferences.getLong("INTER_LAST_TIME", 0L);
    }

    public static void setLastTime(long time) {
        prefs().editor.putLong("INTER_LAST_TIME", time);
        prefs().editor.commit();
    }

    public static void setFirstLaunch(boolean firstLaunch) {
        prefs().putBoolean("INSTALL_BEGIN", firstLaunch);
    }

    /** When the app was first opened, in ms (written by the splash on the first launch). */
    public static long getEnterTime() {
        return prefs().preferences.getLong("ENTER_APP_ONE", 0L);
    }

    /** The reader chose the boys' books (the default) rather than the girls'. */
    public static boolean isBoy() {
        return prefs().preferences.getBoolean("MAOER_SEX_BOY", true);
    }

    public static void setBoy(boolean boy) {
        prefs().putBoolean("MAOER_SEX_BOY", boy);
    }

    /** Nothing in the app sets this flag. */
    public static boolean isUnlocked() {
        return prefs().preferences.getBoolean("MAOER_UNLOCKED", false);
    }

    public static boolean isWifi() {
        ConnectivityManager manager = (ConnectivityManager) BaseApp.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isNightMode() {
        return prefs().preferences.getBoolean("DAY_NIGHT_MARK", false);
    }

    public static void setNightMode(boolean nightMode) {
        prefs().putBoolean("DAY_NIGHT_MARK", nightMode);
    }

    public static boolean isDayMode() {
        return !isNightMode();
    }

    /** Whether the stored reading day (setDayDate) is today. */
    public static boolean isToday() {
        return DateUtils.getToday().equals(prefs().preferences.getString("TIME_DAY_NOW_DATE", ""));
    }

    /** Today's reading time in ms. */
    public static void setDayReadTime(long time) {
        prefs().editor.putLong("TIME_DAY_NOW_READ", time);
        prefs().editor.commit();
    }

    public static void setDayDate(String day) {
        prefs().putString("TIME_DAY_NOW_DATE", day);
    }

    public static boolean isSpeakerBgmEnabled() {
        return prefs().preferences.getBoolean("SWITCH_OF_SPEAKER_BGM", false);
    }

    /** The chosen background music, an index into BgmPlayer's playlist. */
    public static int getSpeakerBgmIndex() {
        return prefs().preferences.getInt("BGM_SPEKER", 0);
    }

    /** The speaker's voice: names the synthesizer's voice and its resource file. */
    public static String getVoiceName() {
        return prefs().preferences.getString("SPEAKER_VOICE_NAME", "xiaoyan");
    }
}
