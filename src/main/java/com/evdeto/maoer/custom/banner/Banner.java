package com.evdeto.maoer.custom.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.maoer.custom.banner.adapter.BannerAdapter;
import com.evdeto.maoer.custom.banner.config.IndicatorConfig;

import com.evdeto.maoer.custom.banner.indicator.BannerIndicator;

/**
 * Auto-playing picture pager: a horizontal RecyclerView that snaps one page at a time (viewPager),
 * turns every LOOP_TIME ms between start() and stop(), and with infiniteLoop wraps from the last
 * page to the first through the adapter's extra items. An indicator, once set and initIndicator
 * run, shows the page count and the current page.
 */
public class Banner extends FrameLayout {

    public static final long LOOP_TIME = 3000L;

    public BannerAdapter adapter;
    public boolean infiniteLoop = true;
    public RecyclerView viewPager;
    public LinearLayoutManager layoutManager;
    public PagerSnapHelper snapHelper = new PagerSnapHelper();
    // With the adapter's two extra items, position 1 is the first real page.
    public int startPosition = 1;
    public int currentItem;
    public int indicatorSpace;
    public BannerIndicator indicator;
    public boolean playing;

    /**
     * New data starts again from startPosition with a fresh page count on the indicator.
     */
    public final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            setCurrentItem(startPosition, false);
            if (indicator != null) {
                indicator.onPageChanged(adapter.getRealCount(), adapter.getRealPosition(currentItem));
            }
        }
    };

    public final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                setCurrentItem((currentItem + 1) % count, true);
            }
            postDelayed(this, LOOP_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicatorSpace = (int) (5 * getResources().getDisplayMetrics().density);
        viewPager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        viewPager.setLayoutManager(layoutManager);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        snapHelper.attachToRecyclerView(viewPager);
        viewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onPageSettled();
                }
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerAdapter getAdapter() {
        return adapter;
    }

    public BannerIndicator getIndicator() {
        return indicator;
    }

    public IndicatorConfig getIndicatorConfig() {
        return indicator == null ? null : indicator.getIndicatorConfig();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        currentItem = item;
        if (smoothScroll) {
            viewPager.smoothScrollToPosition(item);
        } else {
            viewPager.scrollToPosition(item);
        }
        if (indicator != null && adapter != null) {
            indicator.onPageSelected(adapter.getRealPosition(item));
        }
    }

    /**
     * Hands the indicator the spacing, the page count and the current page, and adds its view at
     * the bottom centre when its config says attachToBanner. Without an indicator or adapter it
     * does nothing.
     */
    public void initIndicator() {
        if (indicator == null || adapter == null) {
            return;
        }
        IndicatorConfig config = indicator.getIndicatorConfig();
        config.indicatorSpace = indicatorSpace;
        View view = indicator.getIndicatorView();
        if (config.attachToBanner && view.getParent() == null) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            params.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
            addView(view, params);
        }
        indicator.onPageChanged(adapter.getRealCount(), adapter.getRealPosition(currentItem));
    }

    /**
     * Starts turning the pages; calling it again restarts the wait.
     */
    public void start() {
        playing = true;
        removeCallbacks(loopTask);
        postDelayed(loopTask, LOOP_TIME);
    }

    public void stop() {
        playing = false;
        removeCallbacks(loopTask);
    }

    /**
     * A finger on the banner holds the turning; lifting it starts the wait again.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(loopTask);
        } else if (playing && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            postDelayed(loopTask, LOOP_TIME);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * On a copy page at either end it jumps without animation to the real page it copies, then
     * tells the indicator.
     */
    public void onPageSettled() {
        View page = snapHelper.findSnapView(layoutManager);
        if (page == null || adapter == null) {
            return;
        }
        int position = layoutManager.getPosition(page);
        int realCount = adapter.getRealCount();
        if (adapter.increaseCount > 0 && realCount > 1) {
            if (position == 0) {
                position = realCount;
                viewPager.scrollToPosition(position);
            } else if (position == realCount + 1) {
                position = 1;
                viewPager.scrollToPosition(position);
            }
        }
        currentItem = position;
        if (indicator != null) {
            indicator.onPageSelected(adapter.getRealPosition(position));
        }
    }
}
