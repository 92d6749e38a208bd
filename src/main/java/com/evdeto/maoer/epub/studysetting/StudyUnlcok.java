package com.evdeto.maoer.epub.studysetting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evdeto.maoer.view.activity.StudyActivity;
import com.ioquulinstudio.maoer.R;
import com.tradplus.ads.open.reward.TPReward;

import ads.AdManager;

/**
 * 阅读解锁: after enough page turns the reader shows this panel over the page, and its button plays
 * the reward video. StudyActivity hides the panel when the reward comes (AdStateEvent 0) and shows
 * unlockFailedText after failures.
 */
public class StudyUnlcok extends FrameLayout {

    public interface UnlockListener {
    }

    public View unlockLayout, childView;
    public TextView unlockContentText, unlockFailedText;
    public UnlockListener listener;

    public StudyUnlcok(Context context) {
        super(context);
        initView(context);
    }

    public StudyUnlcok(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StudyUnlcok(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setUnlockListener(UnlockListener listener) {
        this.listener = listener;
    }

    public final void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.custom_study_unlock, this);
        unlockLayout = root.findViewById(R.id.layoutUnlock);
        unlockContentText = root.findViewById(R.id.tvUnlockContent);
        unlockFailedText = root.findViewById(R.id.tvUnlockFailed);
        // Shown while the video plays; StudyRunnable hides it each time the panel comes up.
        childView = root.findViewById(R.id.unlockLoading);
        root.findViewById(R.id.tvUnlockVideo).setOnClickListener(v -> {
            // The listener is the reader, as for StudyInter.
            if (listener == null) {
                return;
            }
            StudyActivity activity = (StudyActivity) listener;
            TPReward rewardAd = AdManager.getInstance().rewardAd;
            if (rewardAd != null && rewardAd.isReady()) {
                // The page turns count again from here.
                activity.pageTurnsSinceReward = 0;
                childView.setVisibility(View.VISIBLE);
                rewardAd.showAd(activity, AdManager.rewardPlacementId);
            } else {
                unlockFailedText.setVisibility(View.VISIBLE);
                AdManager.getInstance().loadRewardAd(activity);
            }
        });
    }
}
