/*
 * Draws a slide-mode turn: both page images move by dx and are kept exactly one width apart.
 */
package com.evdeto.maoer.epub.epubanim;

import android.graphics.Canvas;

import com.evdeto.maoer.epub.ContentPage;

/**
 * 平移翻页: both pages move together, side by side.
 */
public class SlidePageAnim extends AnimaInterface {

    public SlidePageAnim(ContentPage view, int width, int height) {
        super(view, width, height);
    }

    @Override
    public void drawMove(Canvas canvas, float dx) {
        if (direction == Direction.NEXT) {
            canvas.drawBitmap(curBitmap, dx, 0, null);
            // With width 1080 and dx -300 the current page is drawn at -300 and the next page at
            // 780.
            canvas.drawBitmap(nextBitmap, dx + width, 0, null);
        } else {
            // The previous page hangs one width to the left, so at dx 0 it is wholly off screen.
            canvas.drawBitmap(nextBitmap, dx - width, 0, null);
            canvas.drawBitmap(curBitmap, dx, 0, null);
        }
    }
}
