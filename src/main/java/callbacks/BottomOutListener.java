package callbacks;

import android.view.View;
import android.view.animation.Animation;

import com.evdeto.maoer.view.activity.StudyActivity;

/**
 * The bottom menu's way out: the menu is hidden when it ends and the bars go back to reading.
 */
public final class BottomOutListener implements Animation.AnimationListener {
    public final StudyActivity activity;

    public BottomOutListener(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.studyMenu.setVisibility(View.GONE);
        activity.applyBarColor();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
