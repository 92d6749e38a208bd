/*
 * Auto-scroll settings panel: it inflates its layout into itself, maps the stored auto-scroll
 * speed onto a 0 to 100 seek bar, and gives drag events to an AutoSpeedListener and the quit
 * button's click to a ClickDispatcher, both built with this view.
 */
package com.evdeto.maoer.epub.studysetting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import app.listener.ClickDispatcher;

import com.evdeto.maoer.epub.epubdata.StudyConfig;
import com.ioquulinstudio.maoer.R;

/**
 * 自动滚动设置
 */
public class StudyAuto extends FrameLayout {

    public interface StudyAutoListener{

    }

    public StudyAutoListener listener;

    public void setStudyAutoListener(StudyAutoListener listener){
        this.listener = listener;
    }

    public StudyAuto(Context context) {
        super(context);
        initView(context);
    }

    public StudyAuto(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StudyAuto(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        View root = LayoutInflater.from(context).inflate(R.layout.custom_study_auto,this);
        SeekBar seekBarAuto = root.findViewById(R.id.seekBarAuto);
        seekBarAuto.setMax(100);
        // Inverted scale over a span of 50000: progress = 100 - speed/50000*100, truncated by the
        // cast, so speed 10000 gives 80, speed 12345 gives 100 - 24 = 76 and speed 0 gives 100; a
        // speed above 50000 gives a negative value, which SeekBar clamps to 0.
        seekBarAuto.setProgress( 100 - (int)(StudyConfig.getInstance().getAutoScrollSpeed()/50000.0F*100.0F));
        seekBarAuto.setOnSeekBarChangeListener(new AutoSpeedListener(this));
        root.findViewById(R.id.quitAuto).setOnClickListener(new ClickDispatcher(this));
    }
}
