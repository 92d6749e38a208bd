/*
 * Inflates the reader's settings panel and wires each control to StudyConfig: a background list,
 * four page-mode buttons, a brightness bar with a follow-system switch, and an auto-page button.
 * Each choice is stored in StudyConfig at once. Page-mode changes and the auto button are passed
 * on through paperStyleCallback, while brightness goes straight to the window of the activity
 * given to setPaperStyleCallback. That call has to come before the user touches the brightness
 * controls, since setBrightness reads activity.
 */
package com.evdeto.maoer.epub.studysetting;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.maoer.epub.epubdata.BackData;
import com.evdeto.maoer.epub.epubdata.StudyConfig;
import com.evdeto.maoer.recyclerui.adapter.StudyBackAdapter;
import com.evdeto.maoer.view.activity.StudyActivity;
import com.ioquulinstudio.maoer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读设置: 背景, 翻页方式, 亮度, 自动翻页
 */
public class StudySetting extends FrameLayout implements StudyBackAdapter.BackSelectListener {

    /**
     * Callbacks from the panel to the reader; the calls here check for null first, so a panel with
     * no callback still stores its settings.
     */
    public interface PaperStyleCallback {
        // 选了背景 (StudyConfig 已记下序号)
        void onBackSelected(int index, BackData backData);

        // 翻页方式已改变
        void onSettingsChanged();

        // 开始自动翻页
        void onRefresh();
    }

    /**
     * The shared instance; its values set the starting state of every control below.
     */
    public final StudyConfig config = StudyConfig.getInstance();
    public PaperStyleCallback paperStyleCallback;
    public Activity activity;
    public StudyBackAdapter backAdapter;
    public SeekBar lightBar;
    public TextView followSysView;
    public TextView[] modeViews;

    public StudySetting(Context context) {
        super(context);
        initView(context);
    }

    public StudySetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StudySetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.custom_study_setting, this);
        // The six backgrounds; ItemClickListener stores the one picked and tells paperStyleCallback.
        RecyclerView backList = root.findViewById(R.id.recyclerStudyBack);
        backList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        List<BackData> backs = new ArrayList<>();
        // Six entries, where i is the index StudyConfig uses for backgrounds; only the stored
        // index is marked selected.
        for (int i = 0; i < 6; i++) {
            BackData back = config.getPaperBgs(i, context);
            back.selected = i == config.getTextDrawableIndex();
            backs.add(back);
        }
        backAdapter = new StudyBackAdapter(this);
        backAdapter.backs = backs;
        backList.setAdapter(backAdapter);

        // Page modes 0 cover, 1 slide, 2 none, 3 scroll, in this order.
        modeViews = new TextView[]{root.findViewById(R.id.tvModeCover), root.findViewById(R.id.tvModeSlide),
                root.findViewById(R.id.tvModeNone), root.findViewById(R.id.tvModeScroll)};
        // i is copied into a final local so each click listener keeps its own mode number.
        for (int i = 0; i < modeViews.length; i++) {
            final int mode = i;
            modeViews[i].setSelected(mode == config.getPageMode());
            modeViews[i].setOnClickListener(v -> {
                config.setPageMode(mode);
                // Clears the other buttons so exactly one mode shows as selected.
                for (int j = 0; j < modeViews.length; j++) {
                    modeViews[j].setSelected(j == mode);
                }
                if (paperStyleCallback != null) {
                    paperStyleCallback.onSettingsChanged();
                }
            });
        }

        // Brightness 0 to 255 as the system keeps it. Moving the bar leaves the system's.
        lightBar = root.findViewById(R.id.seekBarLight);
        lightBar.setMax(255);
        lightBar.setProgress(config.getLight());
        lightBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user count; setProgress from code, as in setSystemBrightness,
                // reports fromUser false and leaves the config and window alone.
                if (fromUser) {
                    config.setLightFollowSys(false);
                    // followSysView is assigned further down, but this listener can only run after
                    // initView has finished.
                    followSysView.setSelected(false);
                    config.setLight(progress);
                    setBrightness(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        followSysView = root.findViewById(R.id.tvLightSystem);
        followSysView.setSelected(config.getLightFollowSys());
        followSysView.setOnClickListener(v -> {
            // Toggles the stored flag: turning it on hands brightness back to the system (-1),
            // turning it off reapplies the stored level.
            boolean follow = !config.getLightFollowSys();
            config.setLightFollowSys(follow);
            followSysView.setSelected(follow);
            setBrightness(follow ? -1 : config.getLight());
        });

        root.findViewById(R.id.tvStudyAuto).setOnClickListener(v -> {
            if (paperStyleCallback != null) {
                paperStyleCallback.onRefresh();
            }
        });
    }

    public void setPaperStyleCallback(StudyActivity activity, PaperStyleCallback callback) {
        this.activity = activity;
        this.paperStyleCallback = callback;
    }

    /**
     * Shows a brightness of the reader's own, apart from the system's: the bar at light and the
     * follow-system switch off.
     */
    public void setSystemBrightness(int light) {
        // Set from code, so the bar listener sees fromUser false and stores nothing.
        lightBar.setProgress(light);
        followSysView.setSelected(false);
    }

    /**
     * The reader window's brightness, light out of 255; a negative value follows the system.
     */
    public void setBrightness(int light) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Scaled to 0..1, so 128 gives about 0.502; a negative value gives
        // BRIGHTNESS_OVERRIDE_NONE, which leaves the system level.
        lp.screenBrightness = light < 0 ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : light / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
