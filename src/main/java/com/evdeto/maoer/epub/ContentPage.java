package com.evdeto.maoer.epub;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evdeto.maoer.epub.epubanim.AnimaInterface;
import com.evdeto.maoer.epub.epubanim.ScrollPageAnim;
import com.evdeto.maoer.epub.epubdata.StudyConfig;
import com.evdeto.maoer.remotes.MoerBook;

/**
 * 阅读页面
 *
 * The view that shows the pages of its page engine (pageLoader) through the animation of the
 * current page mode (pageAnim). A drag turns the page; a tap on the left or right third turns back
 * or on (every tap turns on when StudyConfig says so), a tap in the middle goes to the host.
 */
public class ContentPage extends View {

    public interface TouchListener {
        // 返回 false 时页面不响应这次触摸
        boolean onTouch();

        // 点击了页面中部
        void center();
    }

    public PageLayout pageLoader;
    public AnimaInterface pageAnim;
    public TouchListener touchListener;
    public boolean canTouch = true;

    public ContentPage(Context context) {
        super(context);
    }

    public ContentPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Makes the page engine of this view for the book, laid out at once when the view has its
     * size.
     */
    public NetPageLoader createLoader(Context context, MoerBook book, PageLayout.PageCallback callback) {
        NetPageLoader loader = new NetPageLoader(this, book, callback);
        pageLoader = loader;
        if (getWidth() > 0 && getHeight() > 0) {
            loader.updateLayout(getWidth(), getHeight());
        }
        return loader;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    // 切换翻页模式, 按页面大小建立动画
    public void setPageMode(AnimaInterface.Mode mode, int width, int height) {
        if (pageAnim != null) {
            pageAnim.abortAnim();
        }
        pageAnim = width > 0 && height > 0 ? AnimaInterface.create(mode, this, width, height) : null;
        drawCurPage();
    }

    // 重画当前页
    public void drawCurPage() {
        if (pageAnim == null || pageLoader == null) {
            return;
        }
        if (pageAnim instanceof ScrollPageAnim) {
            ((ScrollPageAnim) pageAnim).neighbour = AnimaInterface.Direction.NONE;
        }
        pageLoader.drawPage(pageAnim.getPageTarget(), pageLoader.getCurrentPage());
        invalidate();
    }

    /**
     * Turns a page with the animation of the page mode.
     */
    public void startPageAnim(AnimaInterface.Direction direction) {
        if (pageLoader == null || !pageLoader.canTurn(direction)) {
            return;
        }
        if (pageAnim instanceof ScrollPageAnim) {
            ((ScrollPageAnim) pageAnim).startTurn(direction);
            return;
        }
        if (pageAnim != null) {
            pageAnim.abortAnim();
            pageAnim.startAnim(direction);
        }
        pageLoader.turn(direction);
    }

    /**
     * Draws the page a turn in the direction would bring into the animation's second image; false
     * when there is none.
     */
    public boolean preparePage(AnimaInterface.Direction direction) {
        if (pageLoader == null || !pageLoader.canTurn(direction)) {
            return false;
        }
        TxtPage page = direction == AnimaInterface.Direction.NEXT ? pageLoader.getNextPage() : pageLoader.getPrevPage();
        pageLoader.drawPage(pageAnim.nextBitmap, page);
        return true;
    }

    public void turnPage(AnimaInterface.Direction direction) {
        pageLoader.turn(direction);
    }

    public void onTap(float x) {
        StudyConfig config = StudyConfig.getInstance();
        boolean center = x > getWidth() / 3f && x < getWidth() * 2 / 3f;
        if (center && !config.getClickAllNext()) {
            if (touchListener != null) {
                touchListener.center();
            }
            return;
        }
        if (pageAnim instanceof ScrollPageAnim && config.disableScrollClickTurn()) {
            return;
        }
        if (config.getClickAllNext()) {
            startPageAnim(AnimaInterface.Direction.NEXT);
        } else if (config.getCanClickTurn()) {
            startPageAnim(x < getWidth() / 3f ? AnimaInterface.Direction.PREV : AnimaInterface.Direction.NEXT);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The host is asked once a touch, when it goes down; its answer holds until the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            canTouch = touchListener == null || touchListener.onTouch();
        }
        if (pageAnim == null || !canTouch) {
            return true;
        }
        return pageAnim.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (pageAnim != null) {
            pageAnim.computeScroll();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (pageAnim != null) {
            pageAnim.draw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pageLoader != null) {
            pageLoader.updateLayout(w, h);
        }
    }
}
