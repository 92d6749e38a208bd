/*
 * Reading menu that holds the settings, auto-scroll and font sub-panels plus the chapter progress
 * controls. initView only finds views; click and seek-bar handlers are attached later in
 * setStudyListener, so the menu does not react to input until that is called, and calling it again
 * replaces the handlers. setStudyListener also stores the activity and listeners, passes the
 * setting, auto-scroll and font listeners down to their panels, refreshes the day or night label
 * and decides whether the settings red dot shows. isAutoShowing, showCurrentChar and updateDayMode
 * are small queries and refreshes used around it.
 */
package com.evdeto.maoer.epub.studysetting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import click.MenuClickListener;
import app.storage.AdTiming;
import app.storage.PrefsManager;

import com.evdeto.maoer.view.activity.StudyActivity;
import com.ioquulinstudio.maoer.R;

public class StudyMenu extends FrameLayout {

    public StudyMenu(Context context) {
        super(context);
        initView(context);
    }

    public StudyMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StudyMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public View preView, dayModeView, settingButton, speakerView;
    public TextView currentCharText, dayText,preText,nextText;
    public StudyActivity activity;
    public StudySetting settingView;
    public StudyAuto    autoView;
    public StudyFont    fontView;
    public AppCompatSeekBar progressBar;
    public View repButton;
    public View bottomLayout;
    public View fontsButton;
    public ImageView dayIcon, settingDot;
    public StudyAuto.StudyAutoListener autoListener;
    public StudySetting.PaperStyleCallback settingListener;
    public StudyFont.FontListener fontListener;
    public StudyMenuListener listener;

    public static final int DEFAULT_INDEX = 0;

    public interface StudyMenuListener {

    }

    public void setStudyListener(StudyActivity activity, StudyMenuListener listener, StudySetting.PaperStyleCallback settingListener, StudyAuto.StudyAutoListener autoListener, StudyFont.FontListener fontListener){
        this.settingListener = settingListener;
        this.autoListener = autoListener;
        this.listener = listener;
        this.activity = activity;
        this.fontListener = fontListener;
        // The progress bar is bound here rather than in initView, so it ignores drags until
        // setStudyListener runs.
        progressBar.setOnSeekBarChangeListener(new MenuProgressListener(StudyMenu.this));
        // Each MenuClickListener is built with this menu and its own code so one class can tell
        // the buttons apart: 0 day mode, 1 previous text, 2 next text, 3 preView, 4 speaker, 5
        // settings, 6 fonts.
        dayModeView.setOnClickListener(new MenuClickListener(StudyMenu.this, 0));
        preText.setOnClickListener(new MenuClickListener(this, 1));
        nextText.setOnClickListener(new MenuClickListener(this, 2));
        preView.setOnClickListener(new MenuClickListener(StudyMenu.this, 3));
        speakerView.setOnClickListener(new MenuClickListener(this, 4));
        settingButton.setOnClickListener(new MenuClickListener(StudyMenu.this, 5));
        fontsButton.setOnClickListener(new MenuClickListener(this, 6));
        // Brings the day or night label and icon in line with the stored mode as soon as the menu
        // is wired.
        updateDayMode();
        // The settings panel needs the activity as well as the callback, so this must run after
        // activity is stored above.
        settingView.setPaperStyleCallback(activity,settingListener);
        // Android's setOnClickListener still marks the view clickable when given null, so taps on
        // repButton are taken with no action instead of reaching views beneath it.
        repButton.setOnClickListener(null);
        // The red dot shows until RED_DOT_READ is stored as true; a missing key counts as not yet
        // read.
        boolean hasRead = PrefsManager.getInstance().preferences.getBoolean("RED_DOT_READ", false);
        settingDot.setVisibility(hasRead ? View.GONE : View.VISIBLE);
        autoView.setStudyAutoListener(autoListener);
        fontView.setFontListener(fontListener);
    }

    public final void initView(Context context){
        View root = LayoutInflater.from(context).inflate(R.layout.custom_study_menu,this);
        preView = root.findViewById(R.id.studyPre);
        dayModeView = root.findViewById(R.id.studyDayMode);
        speakerView = root.findViewById(R.id.speakerView);
        settingButton = root.findViewById(R.id.studySetting);
        fontsButton = root.findViewById(R.id.studyFonts);
        dayText = root.findViewById(R.id.tvStudyDay);
        dayIcon = root.findViewById(R.id.ivStudyDay);
        settingDot = root.findViewById(R.id.ivSettingDot);
        settingView = root.findViewById(R.id.sutdysetting);
        fontView = root.findViewById(R.id.studyFont);
        repButton = root.findViewById(R.id.naviRep);
        autoView = root.findViewById(R.id.studyAutoView);
        bottomLayout = root.findViewById(R.id.bottomSettings);
        currentCharText = root.findViewById(R.id.tvSpeakerCurrentChar);
        progressBar = root.findViewById(R.id.studyContentPg);
        preText = root.findViewById(R.id.tvStudyPre);
        nextText = root.findViewById(R.id.tvStudyNext);
    }

    public boolean isAutoShowing(){
        // Both checks are needed: the auto panel can be VISIBLE while the whole menu is hidden,
        // and in that case this returns false.
        return autoView.getVisibility() == View.VISIBLE && StudyMenu.this.getVisibility() == View.VISIBLE;
    }

    public void showCurrentChar(String text){
        // Forces the label visible on every call; nothing in this class hides it again.
        currentCharText.setVisibility(VISIBLE);
        currentCharText.setText(text);
    }

    public void updateDayMode(){
        // Read fresh on each call, so calling this after the mode changes keeps the label and icon
        // in step.
        boolean isDayMode = AdTiming.isDayMode();
        dayText.setText(isDayMode ? R.string.set_mmode_day : R.string.set_mode_night);
        dayIcon.setImageResource(isDayMode ? R.mipmap.icon_study_day : R.mipmap.icon_study_night);
    }
}
