package immersive;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * The navigation bar of the activity's screen: whether it takes room from the window, and its
 * height as the system gives it.
 */
public final class ScreenInsets {
    public final boolean hasNavigationBar;
    public final int navigationBarHeight;

    public ScreenInsets(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        navigationBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
        // The bar is there when the window is smaller than the whole display.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics shown = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(shown);
        hasNavigationBar = real.heightPixels > shown.heightPixels || real.widthPixels > shown.widthPixels;
    }
}
