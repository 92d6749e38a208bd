/*
 * First-use guide overlay for the study screen: it inflates its layout into itself and sends the
 * confirm view's click to a ClickDispatcher built with this guide, which can reach the public
 * okView and listener fields. The listener interface declares no methods.
 */
package com.evdeto.maoer.epub.studysetting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.listener.ClickDispatcher;

import com.ioquulinstudio.maoer.R;

/**
 *  学习界面新手指引
 *
 */
public class StudyGuide extends FrameLayout {

    public View okView;
    public GuideListener listener;

    public interface GuideListener{

    }

    public void setStudyGuideListener(GuideListener listener){
        this.listener = listener;
    }

    public StudyGuide(Context context) {
        super(context);
        initView(context);
    }

    public StudyGuide(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StudyGuide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        // Inflating into this view attaches the guide layout as this FrameLayout's children.
        View root = LayoutInflater.from(context).inflate(R.layout.custom_study_guide,this);
        okView = root.findViewById(R.id.viewOk);
        okView.setOnClickListener(new ClickDispatcher(this));
    }

}
