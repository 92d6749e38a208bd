/*
 * A NestedScrollView that passes each new vertical scroll offset to the listener set through
 * setCustScrollListenr. Until a listener is set, it scrolls like a plain NestedScrollView.
 */
package com.evdeto.maoer.custom.localviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import app.listener.IndexCallback;

/**
 * Describe: 滚动时把纵向滚动位置回调给监听者的滚动视图
 */
public class CacluteScroller extends NestedScrollView {

    public IndexCallback scrollListener;

    public CacluteScroller(Context context) {
        super(context);
    }

    public CacluteScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CacluteScroller(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (null != scrollListener) {
            scrollListener.select(t);
        }

    }

    public void setCustScrollListenr(IndexCallback listener) {
        scrollListener = listener;
    }

}
