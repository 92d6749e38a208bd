package com.evdeto.maoer.epub.epubanim;

import android.graphics.Canvas;

import com.evdeto.maoer.epub.ContentPage;

/**
 * 无动画: the page stays still while dragged and the new page replaces it at once.
 */
public class NonePageAnim extends AnimaInterface {

    public NonePageAnim(ContentPage view, int width, int height) {
        super(view, width, height);
    }

    @Override
    public void startScroll() {
        finishAnim();
    }

    @Override
    public void drawMove(Canvas canvas, float dx) {
        canvas.drawBitmap(curBitmap, 0, 0, null);
    }
}
