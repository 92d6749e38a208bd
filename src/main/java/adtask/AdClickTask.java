package adtask;

import android.view.View;

import com.evdeto.maoer.view.activity.StudyActivity;

/**
 * Posted once the reader's banner was clicked and destroyed: its place goes until the next banner
 * loads (StudyActivity.loadBannerAd).
 */
public final class AdClickTask implements Runnable {
    public final StudyActivity activity;

    public AdClickTask(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewBanenr.removeAllViews();
        activity.viewBanenr.setVisibility(View.GONE);
        activity.bannerAd = null;
    }
}
