/*
 * A RelativeLayout that measures the screen when it is built and keeps a panel width of seven
 * ninths of that width. It also puts a hidden, clickable, translucent mask view into the
 * activity's root layout, and clicks on the mask go to a ClickDispatcher built around this view.
 * Scroll animation goes through the shared Scroller: on each frame, computeScroll copies the
 * Scroller's current position into scrollTo, and isScrolling stays true while that animation runs.
 * Touch events are left to RelativeLayout.
 */
package com.evdeto.maoer.custom.localviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ioquulinstudio.maoer.R;

import app.listener.ClickDispatcher;

public class HomeSpeakerView extends RelativeLayout {
    public Scroller scroller = null;
    public int panelWidth;
    public boolean isScrolling = false;
    public Context context;
    public int animDuration = 600;
    public Positon position = Positon.LEFT;
    public static final int DEFAULT_OFFSET = 0;
    public View maskView;

    public static enum Positon {

        LEFT, RIGHT;

        private Positon() {
        }
    }




    public HomeSpeakerView(@NonNull Context context) {
        this(context, null);
    }

    public HomeSpeakerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSpeakerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setFocusable(true);
        scroller = new Scroller(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Multiplying before dividing matters in integer arithmetic, because 7 / 9 alone would be
        // 0. For example, a 1080-pixel-wide screen gives 1080 * 7 / 9 = 840 pixels.
        panelWidth = displayMetrics.widthPixels * 7 / 9;
        // The context must be an Activity whose content frame already has a first child, since the
        // mask is added to that child. The mask starts GONE, so it covers nothing until its
        // visibility is changed.
        Activity activity = (Activity) context;
        ViewGroup rootView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        this.maskView = new View(activity);
        this.maskView.setBackgroundColor(this.context.getResources().getColor(R.color.study_color_80000000));
        rootView.addView(this.maskView, rootView.getLayoutParams());
        this.maskView.setVisibility(View.GONE);
        this.maskView.setClickable(true);
        this.maskView.setOnClickListener(new ClickDispatcher(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            default:
                return super.onTouchEvent(event);
        }
    }



    @Override
    public void computeScroll() {
        // computeScrollOffset returns true while the animation is running. Each frame scrolls to
        // the current point and posts a redraw, which calls this method again until the Scroller
        // finishes and isScrolling becomes false.
        if (scroller.computeScrollOffset()) {
            scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            postInvalidate();
            this.isScrolling = true;
        } else {
            this.isScrolling = false;
        }

        super.computeScroll();
    }
}
