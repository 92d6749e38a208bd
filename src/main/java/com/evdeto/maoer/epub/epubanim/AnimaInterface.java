package com.evdeto.maoer.epub.epubanim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.evdeto.maoer.epub.ContentPage;

/**
 * 翻页动画
 *
 * Holds the two page images of a ContentPage: curBitmap is the page on screen, nextBitmap the page
 * a turn brings in. A finger drags the page sideways; a turn that is let go far enough, or one
 * started by ContentPage.startPageAnim, is handed to the page engine at once and then played to
 * its end, after which the two images change places. The modes differ only in how a moving turn
 * is drawn (ScrollPageAnim also in how it is dragged).
 */
public abstract class AnimaInterface {

    public enum Direction {
        NONE, NEXT, PREV
    }

    /**
     * The page modes the reader offers; StudyConfig.getPageMode() stores the ordinal:
     * 0 cover, 1 slide, 2 none, 3 scroll.
     */
    public enum Mode {
        COVER, SLIDE, NONE, SCROLL;

        // 未知的值按覆盖翻页
        public static Mode getPageMode(int mode) {
            Mode[] modes = values();
            return mode >= 0 && mode < modes.length ? modes[mode] : COVER;
        }
    }

    public final ContentPage view;
    public final int width;
    public final int height;
    public Bitmap curBitmap;
    public Bitmap nextBitmap;
    public final Scroller scroller;
    public final int touchSlop;
    public Direction direction = Direction.NONE;
    // 手指拖动中
    public boolean moving;
    // 松手后的动画进行中
    public boolean running;
    // 本次翻页被取消, 页面回到原处
    public boolean cancel;
    public float startX, startY, touchX;

    public AnimaInterface(ContentPage view, int width, int height) {
        this.view = view;
        this.width = width;
        this.height = height;
        curBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        nextBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        scroller = new Scroller(view.getContext(), new DecelerateInterpolator());
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    public static AnimaInterface create(Mode mode, ContentPage view, int width, int height) {
        switch (mode) {
            case SLIDE:
                return new SlidePageAnim(view, width, height);
            case NONE:
                return new NonePageAnim(view, width, height);
            case SCROLL:
                return new ScrollPageAnim(view, width, height);
            default:
                return new CoverPageAnim(view, width, height);
        }
    }

    /**
     * Where the page engine draws its current page: the incoming image once a turn has been
     * handed over and is still playing, else the image on screen.
     */
    public Bitmap getPageTarget() {
        return running && !cancel ? nextBitmap : curBitmap;
    }

    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                abortAnim();
                startX = touchX = x;
                startY = y;
                moving = false;
                direction = Direction.NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!moving && Math.abs(x - startX) > touchSlop) {
                    Direction dir = x < startX ? Direction.NEXT : Direction.PREV;
                    // 没有可翻的页时不跟手
                    if (!view.preparePage(dir)) {
                        break;
                    }
                    direction = dir;
                    moving = true;
                }
                if (moving) {
                    touchX = x;
                    view.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!moving) {
                    if (event.getAction() == MotionEvent.ACTION_UP
                            && Math.abs(x - startX) <= touchSlop && Math.abs(y - startY) <= touchSlop) {
                        view.onTap(x);
                    }
                    break;
                }
                moving = false;
                // 拖动不足八分之一屏宽时取消
                float dx = x - startX;
                cancel = direction == Direction.NEXT ? dx > -width / 8f : dx < width / 8f;
                running = true;
                if (!cancel) {
                    view.turnPage(direction);
                }
                startScroll();
                view.invalidate();
                break;
        }
        return true;
    }

    /**
     * Plays a whole turn that the page engine is about to make; the caller turns the page right
     * after, and the new page is drawn into nextBitmap.
     */
    public void startAnim(Direction dir) {
        direction = dir;
        startX = touchX = 0;
        moving = false;
        cancel = false;
        running = true;
        startScroll();
        view.invalidate();
    }

    /**
     * Scrolls the drag offset (touchX - startX) to the end of the turn, or back to 0 when the
     * turn was cancelled.
     */
    public void startScroll() {
        int dx = (int) (touchX - startX);
        int end = cancel ? 0 : (direction == Direction.NEXT ? -width : width);
        scroller.startScroll(dx, 0, end - dx, 0, 300);
    }

    public void computeScroll() {
        if (!running) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            touchX = startX + scroller.getCurrX();
            view.postInvalidate();
        } else {
            finishAnim();
        }
    }

    public void finishAnim() {
        if (running && !cancel) {
            Bitmap shown = curBitmap;
            curBitmap = nextBitmap;
            nextBitmap = shown;
        }
        running = false;
        moving = false;
        direction = Direction.NONE;
        view.postInvalidate();
    }

    // 立即结束正在进行的动画
    public void abortAnim() {
        if (running) {
            scroller.abortAnimation();
            finishAnim();
        } else if (moving) {
            moving = false;
            direction = Direction.NONE;
        }
    }

    public void draw(Canvas canvas) {
        if ((moving || running) && direction != Direction.NONE) {
            drawMove(canvas, touchX - startX);
        } else {
            canvas.drawBitmap(curBitmap, 0, 0, null);
        }
    }

    /**
     * Draws a turn under way; dx is how far the page has moved (negative towards the next page).
     */
    public abstract void drawMove(Canvas canvas, float dx);
}
