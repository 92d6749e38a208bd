/*
 * Collects the BottomBarItem children in layout order once inflation ends and gives each a click
 * handler bound to its index. Selection calls setSelected on every item, which BottomBarItem turns
 * into full or dimmed alpha. Children of other types are skipped and take no index.
 */
package com.evdeto.maoer.custom.bottombaritem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: a row of the BottomBarItems placed in it by the layout. A tap selects the tab and
 * tells the OnItemSelectedListener; setCurrentItem only changes which tab shows as selected. The
 * first tab starts selected.
 */
public class BottomBarLayout extends LinearLayout {

    public final List<BottomBarItem> items = new ArrayList<>();
    public OnItemSelectedListener onItemSelectedListener;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof BottomBarItem)) {
                continue;
            }
            // The index is the number of items so far, not the child index, so a non-item child
            // before a tab does not shift tab numbers.
            final int position = items.size();
            items.add((BottomBarItem) child);
            child.setOnClickListener(v -> {
                // The tab is selected before the listener runs, so the listener already sees it
                // shown as selected.
                setCurrentItem(position);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(v, position);
                }
            });
        }
        setCurrentItem(0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * A position outside the items, or an empty bar, leaves every tab unselected.
     */
    public void setCurrentItem(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View itemView, int position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(BottomBarItem itemView, int prePosition, int position);
    }
}
