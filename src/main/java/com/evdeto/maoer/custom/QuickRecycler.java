package com.evdeto.maoer.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The chapter list of the chapter dialogs; the dialogs give it its layout manager and adapter.
 */
public class QuickRecycler extends RecyclerView {

    public QuickRecycler(Context context) {
        super(context);
    }

    public QuickRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
