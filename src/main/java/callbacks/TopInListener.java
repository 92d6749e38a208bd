package callbacks;

import android.view.animation.Animation;

import com.evdeto.maoer.view.activity.StudyActivity;

import app.listener.ClickDispatcher;

/**
 * The top bar's way in: once it is there, a tap outside the menu closes it.
 */
public final class TopInListener implements Animation.AnimationListener {
    public final StudyActivity activity;

    public TopInListener(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.viewStudyBack.setOnClickListener(new ClickDispatcher(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
