package com.evdeto.maoer.custom.bottombaritem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One tab of a BottomBarLayout: a text with its icon (drawableTop in the layout). The selected tab
 * shows in full; the others are dimmed. Selector drawables and colours follow the selected state
 * as well.
 */
public class BottomBarItem extends TextView {

    public static final float NORMAL_ALPHA = 0.5F;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAlpha(NORMAL_ALPHA);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setAlpha(selected ? 1F : NORMAL_ALPHA);
    }
}
