package app.storage;

import android.util.DisplayMetrics;
import android.view.View;

/**
 * Places a popup beside its anchor. The screen size is measured once by MainActivity; -1 means it
 * has not been measured yet.
 */
public class PopupPositioner {

    public static int screenWidth = -1;
    public static int screenHeight = -1;

    /**
     * Offsets for showAtLocation with END | TOP gravity: the popup's right edge lines up with the
     * anchor's, below the anchor, or above it when the space below is too small.
     */
    public static int[] calcLocation(View anchor, View popupView) {
        int width = screenWidth;
        int height = screenHeight;
        if (width == -1) {
            DisplayMetrics metrics = anchor.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = popupView.getMeasuredHeight();
        int anchorBottom = anchorLocation[1] + anchor.getHeight();
        int[] offset = new int[2];
        offset[0] = width - anchorLocation[0] - anchor.getWidth();
        offset[1] = height - anchorBottom < popupHeight ? anchorLocation[1] - popupHeight : anchorBottom;
        return offset;
    }
}
