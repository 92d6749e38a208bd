/*
 * Animation listener for the study screen. When the animation starts, it applies the bar color;
 * when it ends, it attaches a ClickDispatcher to viewStudyBack.
 */
package callbacks;

import android.view.animation.Animation;

import com.evdeto.maoer.view.activity.StudyActivity;

import app.listener.ClickDispatcher;

public class StudyAnimationListener implements Animation.AnimationListener {
   public final StudyActivity activity;

   @Override
   public void onAnimationEnd(Animation animation) {
      // No click listener is set on viewStudyBack by this class until the animation has finished.
      this.activity.viewStudyBack.setOnClickListener(new ClickDispatcher(this));
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
      this.activity.applyBarColor();
   }

    public StudyAnimationListener(StudyActivity activity) {
        super();
        this.activity = activity;
    }
}
