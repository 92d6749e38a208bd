/*
 * Draws STAR_COUNT five-pointed stars in equal cells across the view and keeps a whole-number
 * rating that is set by touch. onTouchEvent turns the finger's x into a star count. Only when that
 * count differs from rating does it store the new value, start popStar on that star and call the
 * listener. popStar's animator writes starScale and invalidates the view, so onDraw redraws the
 * picked star (scaledStar) shrinking from 1.3 times its size back to normal. Stars whose index is
 * below rating get COLOR_ON and the rest get COLOR_OFF.
 */
package com.evdeto.maoer.custom.rate;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five drawn stars. Touching or sliding over them lights the stars up to the one under the finger;
 * each new rating pops that star (scaled up, then back) and reaches the OnRateListener.
 */
public class ScaleRate extends View implements IRate {

    public static final int STAR_COUNT = 5;
    public static final int COLOR_ON = 0xFFFFB400;
    public static final int COLOR_OFF = 0xFFDDDDDD;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path star = new Path();
    /**
     * Side of one star cell in pixels: 44 dp scaled by the display density, e.g. 88 px at density
     * 2.
     */
    public final int starSize;
    public int rating;
    /**
     * -1 matches no index, so no star is scaled until the first pop.
     */
    public int scaledStar = -1;
    public float starScale = 1F;
    public OnRateListener listener;

    public ScaleRate(Context context) {
        this(context, null);
    }

    public ScaleRate(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = (int) (44 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void setOnRatingChangeListener(OnRateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five cells wide and one cell tall (440 by 88 px at density 2), and resolveSize
        // lets the parent's spec cap or fix each side.
        setMeasuredDimension(resolveSize(starSize * STAR_COUNT, widthMeasureSpec),
                resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        for (int i = 0; i < STAR_COUNT; i++) {
            // The outer radius is 36% of the smaller of cell width and view height, so each star
            // fits its cell whatever the view's aspect; only the star at scaledStar is multiplied
            // by starScale.
            float radius = Math.min(cell, getHeight()) * 0.36F * (i == scaledStar ? starScale : 1F);
            star.reset();
            // ten corners, alternating the outer radius and the inner one, starting at the top
            for (int k = 0; k < 10; k++) {
                // Steps of 36° starting at -90°, which points straight up because screen y grows
                // downward, give ten points round the centre; the odd ones at 40% of the radius
                // form the notches.
                double angle = Math.toRadians(-90 + k * 36);
                float r = k % 2 == 0 ? radius : radius * 0.4F;
                float x = cell * i + cell / 2 + (float) (r * Math.cos(angle));
                float y = getHeight() / 2F + (float) (r * Math.sin(angle));
                if (k == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(i < rating ? COLOR_ON : COLOR_OFF);
            canvas.drawPath(star, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Counts the cell under the finger from 1: at width 440 each cell is 88 px, so x = 200
            // gives 2.27, truncated to 2, giving rating 3.
            int picked = (int) (event.getX() / (getWidth() / (float) STAR_COUNT)) + 1;
            // A finger dragged past either edge clamps to 1 or STAR_COUNT, so touching never sets
            // rating to 0.
            picked = Math.max(1, Math.min(STAR_COUNT, picked));
            // Sliding within the same star neither restarts the pop nor repeats the callback.
            if (picked != rating) {
                rating = picked;
                popStar(picked - 1);
                if (listener != null) {
                    listener.onRatingChange(this, rating);
                }
            }
        }
        // Consuming ACTION_DOWN is what keeps the gesture's MOVE events coming to this view.
        return true;
    }

    public void popStar(int index) {
        scaledStar = index;
        // The scale runs from 1.3 back to 1 over 200 ms; each update stores the value and
        // invalidates so onDraw uses it.
        ValueAnimator animator = ValueAnimator.ofFloat(1.3F, 1F);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            starScale = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }
}
