package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evdeto.maoer.barhelper.BarHelperEntry;
import com.evdeto.maoer.barhelper.ImmersiveMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Styles an activity's status and navigation bars: the setters fill barState, apply() writes it to
 * the window (bar colours, dark icons, hidden bars). The content is laid out under the status bar.
 * barState is kept in tagMap per activity class, so a new ImmersiveBar for the same screen (after
 * a configuration change) applies the settings made before.
 */
public class ImmersiveBar {

    public static final Map<String, BarHelperEntry> tagMap = new HashMap<>();

    public final Activity context;
    public final BarHelperEntry barState;

    public ImmersiveBar(Activity activity) {
        this.context = activity;
        String tag = activity.getClass().getName();
        BarHelperEntry entry = tagMap.get(tag);
        if (entry == null) {
            entry = new BarHelperEntry();
            tagMap.put(tag, entry);
        }
        this.barState = entry;
    }

    /**
     * Dark navigation bar icons exist from API 26.
     */
    public static boolean isSupportNavigationIconDark() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Dark status bar icons; below API 23, where there are none, the bar colour is darkened by
     * alpha (0 to 1) instead so white icons stay readable.
     */
    public void setStatusBarDark(boolean dark, float alpha) {
        barState.statusBarDark = dark;
        barState.statusBarAlpha = alpha;
    }

    /**
     * Dark navigation bar icons; without isSupportNavigationIconDark the colour is darkened by
     * alpha instead.
     */
    public void setNavBarDark(boolean dark, float alpha) {
        barState.navBarDark = dark;
        barState.navBarAlpha = alpha;
    }

    public void setNavBarColor(int color) {
        barState.navBarColor = color;
    }

    public void setMode(ImmersiveMode mode) {
        barState.mode = mode;
    }

    public void apply() {
        Window window = context.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        boolean darkStatusIcons = barState.statusBarDark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        boolean darkNavIcons = barState.navBarDark && isSupportNavigationIconDark();
        window.setStatusBarColor(barState.statusBarDark && !darkStatusIcons
                ? darken(barState.statusBarColor, barState.statusBarAlpha) : barState.statusBarColor);
        window.setNavigationBarColor(barState.navBarDark && !darkNavIcons
                ? darken(barState.navBarColor, barState.navBarAlpha) : barState.navBarColor);

        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (barState.hideNavigation || !barState.navBarVisible) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (darkStatusIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (darkNavIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        switch (barState.mode) {
            case INVISIBLE_STATUS_BAR:
                flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
                break;
            case INVISIBLE_NAVI_AND_STATUS:
                flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                break;
            case INVISIBLE_ALL:
                flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                break;
            default:
                break;
        }
        // hidden bars come back only while the user swipes them in
        if (barState.mode != ImmersiveMode.VISIBLE_ALL) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Mixes color towards black by alpha, keeping its own transparency.
     */
    public static int darken(int color, float alpha) {
        float keep = 1 - alpha;
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }
}
