/*
 * Draws a cover-mode turn from the drag offset dx: one page image lies still, the other moves over
 * or off it, and a shadow follows the moving page's right edge.
 */
package com.evdeto.maoer.epub.epubanim;

import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;

import com.evdeto.maoer.epub.ContentPage;

/**
 * 覆盖翻页: the upper page slides away over the lower one, with a shadow along its edge.
 */
public class CoverPageAnim extends AnimaInterface {

    /**
     * Dark at the left and clear at the right, so the shade sits right against the moving page.
     */
    public final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{0x66000000, 0x00000000});

    public CoverPageAnim(ContentPage view, int width, int height) {
        super(view, width, height);
    }

    @Override
    public void drawMove(Canvas canvas, float dx) {
        float edge;
        if (direction == Direction.NEXT) {
            // 当前页向左移开, 露出下一页
            canvas.drawBitmap(nextBitmap, 0, 0, null);
            canvas.drawBitmap(curBitmap, dx, 0, null);
            // With width 1080 and dx -300 the page spans -300 to 780, so the shadow runs from 780
            // to 804.
            edge = width + dx;
        } else {
            // 上一页从左侧盖回来
            canvas.drawBitmap(curBitmap, 0, 0, null);
            canvas.drawBitmap(nextBitmap, dx - width, 0, null);
            edge = dx;
        }
        shadow.setBounds((int) edge, 0, (int) edge + 24, height);
        shadow.draw(canvas);
    }
}
