/*
 * Unlock overlay: it inflates the skip_inter layout into itself, keeps handles to the unlock
 * layout, its content text and a container for native video content, and sends the fast-unlock
 * button's click to a ClickDispatcher built with this view. Only that button gets a click handler
 * here; the text and video container are left for callers to fill through the public fields and
 * getVideoNative.
 */
package com.evdeto.maoer.epub.studysetting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.listener.ClickDispatcher;

import com.ioquulinstudio.maoer.R;

public class StudyInter extends FrameLayout {

    public View unlockFastView, unlockLayout;
    public FrameLayout videoNative;
    public TextView unlockContentView;

    public interface UnlockListener{

    }

    public UnlockListener listener;

    public void setUnlockListener(UnlockListener listener){
        this.listener = listener;
    }

    public StudyInter(Context context) {
        super(context);
        initView(context);
    }

    public StudyInter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StudyInter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.skip_inter, this);
        unlockFastView = root.findViewById(R.id.tvUnlockFast);
        // The ClickDispatcher receives this whole view, so it can tell the click came from this
        // overlay and reach its public fields.
        unlockFastView.setOnClickListener(new ClickDispatcher(this));
        unlockContentView = root.findViewById(R.id.tvUnlockContent);
        videoNative = root.findViewById(R.id.videoNative);
        unlockLayout = root.findViewById(R.id.layoutUnlock);
    }

    public FrameLayout getVideoNative() {
        return videoNative;
    }
}
