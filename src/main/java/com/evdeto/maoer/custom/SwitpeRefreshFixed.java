/*
 * Lets horizontal drags pass through a SwipeRefreshLayout to its children by refusing to intercept
 * them. The decision is made once per gesture from the down position and is reset on up or cancel.
 */
package com.evdeto.maoer.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Stops intercepting touch events once a mostly horizontal drag is detected.
 */
public class SwitpeRefreshFixed extends SwipeRefreshLayout {
    public float downY;
    public float downX;
    public boolean horizontalDrag;
    /**
     * System touch slop in pixels; a smaller horizontal move never counts as a drag.
     */
    public final int touchSlop;

    public SwitpeRefreshFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downX = event.getX();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalDrag) {
                    return false;
                }
                float moveY = event.getY();
                float moveX = event.getX();
                // Example: with a slop of 8, down at (100, 100) and a move to (115, 105), 15 > 8
                // and 15 > 5, so the gesture stays unintercepted until it ends.
                if (Math.abs(moveX - downX) > touchSlop && Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontalDrag = false;
                break;
        }

        return super.onInterceptTouchEvent(event);
    }
}
