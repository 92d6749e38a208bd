/*
 * Stand-in for the bubble-view library's density helper, which is not served: dp to pixels on the
 * display of the system.
 */
package metrics;

import android.content.res.Resources;

public final class DensityUtils {

    /** Rounded to the nearest pixel, e.g. 5 dp at density 3 gives 15. */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
