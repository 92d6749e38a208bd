package com.evdeto.maoer.epub.epubanim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.evdeto.maoer.epub.ContentPage;

/**
 * 上下滚动翻页
 *
 * The pages hang one under the other and follow the finger up and down. offset is the top of the
 * current page; nextBitmap holds the page above or below it (neighbour says which). Once a page
 * has scrolled a whole height out of view, the page engine turns to the one that took its place.
 */
public class ScrollPageAnim extends AnimaInterface {

    public float offset;
    public Direction neighbour = Direction.NONE;
    public float lastY;

    public ScrollPageAnim(ContentPage view, int width, int height) {
        super(view, width, height);
    }

    // 当前页始终画在 curBitmap 上
    @Override
    public Bitmap getPageTarget() {
        return curBitmap;
    }

    /**
     * Draws the page on the given side into nextBitmap, unless it is there already; false when
     * there is no page on that side.
     */
    public boolean showNeighbour(Direction dir) {
        if (neighbour == dir) {
            return true;
        }
        if (!view.preparePage(dir)) {
            return false;
        }
        neighbour = dir;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                abortAnim();
                startX = x;
                startY = lastY = y;
                moving = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!moving && Math.abs(y - startY) > touchSlop) {
                    moving = true;
                }
                if (moving) {
                    scrollBy(y - lastY);
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moving) {
                    view.onTap(x);
                }
                moving = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                moving = false;
                break;
        }
        return true;
    }

    public void scrollBy(float dy) {
        offset += dy;
        // 首页之前、末页之后不能再滚
        if (offset < 0 && !showNeighbour(Direction.NEXT)) {
            offset = 0;
        }
        if (offset > 0 && !showNeighbour(Direction.PREV)) {
            offset = 0;
        }
        if (offset <= -height) {
            turn(Direction.NEXT);
            offset += height;
        } else if (offset >= height) {
            turn(Direction.PREV);
            offset -= height;
        }
        view.invalidate();
    }

    /**
     * The page on the given side, which nextBitmap holds, becomes the current one.
     */
    public void turn(Direction dir) {
        Bitmap shown = curBitmap;
        curBitmap = nextBitmap;
        nextBitmap = shown;
        neighbour = dir == Direction.NEXT ? Direction.PREV : Direction.NEXT;
        view.turnPage(dir);
    }

    /**
     * Turns one page at once and scrolls the new page into place from where it hung.
     */
    public void startTurn(Direction dir) {
        abortAnim();
        if (!showNeighbour(dir)) {
            return;
        }
        turn(dir);
        offset = dir == Direction.NEXT ? height : -height;
        running = true;
        scroller.startScroll(0, (int) offset, 0, (int) -offset, 300);
        view.invalidate();
    }

    @Override
    public void computeScroll() {
        if (!running) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            view.postInvalidate();
        } else {
            running = false;
        }
    }

    @Override
    public void abortAnim() {
        if (running) {
            scroller.abortAnimation();
            offset = 0;
            running = false;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (offset < 0 && !showNeighbour(Direction.NEXT)) {
            offset = 0;
        }
        if (offset > 0 && !showNeighbour(Direction.PREV)) {
            offset = 0;
        }
        canvas.drawBitmap(curBitmap, 0, offset, null);
        if (offset < 0) {
            canvas.drawBitmap(nextBitmap, 0, offset + height, null);
        } else if (offset > 0) {
            canvas.drawBitmap(nextBitmap, 0, offset - height, null);
        }
    }

    @Override
    public void drawMove(Canvas canvas, float dx) {
        draw(canvas);
    }
}
