/*
 * Draws a Banner's page bars from its own IndicatorConfig, which the banner fills in:
 * initIndicator sets the spacing, onPageChanged sets the count and current page, and
 * onPageSelected sets only the current page. onMeasure and onDraw read the same fields, so the
 * drawn row matches the measured size.
 */
package com.evdeto.maoer.custom.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.evdeto.maoer.custom.banner.config.IndicatorConfig;

/**
 * A row of flat bars, one per page; the current page's bar is twice as long and drawn in the
 * selected colour. With one page or none it takes no room.
 */
public class RectangleIndicator extends View implements BannerIndicator {

    public final IndicatorConfig config = new IndicatorConfig();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int normalWidth;
    public final int selectedWidth;
    public final int barHeight;

    public RectangleIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        normalWidth = (int) (7 * density);
        selectedWidth = normalWidth * 2;
        barHeight = (int) (3 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = config.indicatorSize;
        if (count <= 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        // For example, with 4 pages, density 2 and a spacing of 10 px, the bars are 14 and 28 px,
        // so the width is 28 + 3 * (14 + 10) = 100 px; the parent's measure specs are not
        // consulted.
        int width = selectedWidth + (count - 1) * (normalWidth + config.indicatorSpace);
        setMeasuredDimension(width, barHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = config.indicatorSize;
        if (count <= 1) {
            return;
        }
        // Each bar is followed by one spacing; after the last bar this lands past the measured
        // width and nothing is drawn there.
        float left = 0;
        for (int i = 0; i < count; i++) {
            boolean selected = i == config.currentPosition;
            int width = selected ? selectedWidth : normalWidth;
            paint.setColor(selected ? config.selectedColor : config.normalColor);
            canvas.drawRect(left, 0, left + width, barHeight, paint);
            left += width + config.indicatorSpace;
        }
    }

    @Override
    public View getIndicatorView() {
        return this;
    }

    @Override
    public IndicatorConfig getIndicatorConfig() {
        return config;
    }

    @Override
    public void onPageChanged(int count, int current) {
        config.indicatorSize = count;
        config.currentPosition = current;
        // A new count changes the width, so the view is measured again; onPageSelected keeps the
        // width and only redraws.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        config.currentPosition = position;
        invalidate();
    }
}
