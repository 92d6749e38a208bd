package callbacks;

import android.view.View;
import android.view.animation.Animation;

import com.evdeto.maoer.view.activity.StudyActivity;

/**
 * The top bar's way out: the bar and the menu's frame are hidden when it ends.
 */
public final class TopOutListener implements Animation.AnimationListener {
    public final StudyActivity activity;

    public TopOutListener(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.viewStudyBar.setVisibility(View.GONE);
        activity.studySet.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
