/*
 * Runs one piece of study-screen UI work chosen by its action code. Code 0 refreshes the page
 * loader and 1 updates the subscribe button. Code 2 applies the subscribed state with a toast; 3
 * resets the reward count and shows the unlock overlay; any other value resets the page-turn count
 * and shows studyInter. Codes 3 and default also pause auto-scroll and save its position.
 * StudyCallbacks posts it with code 2.
 */
package callbacks;

import android.animation.ObjectAnimator;
import android.view.View;

import app.storage.JsonAssetLoader;

import com.evdeto.maoer.epub.PageLayout;
import com.evdeto.maoer.view.activity.StudyActivity;
import com.ioquulinstudio.maoer.R;

import java.util.Objects;

public final class StudyRunnable implements Runnable {
   public final int action;
   public final StudyActivity activity;

   @Override
   public final void run() {
      switch(this.action) {
      case 0: {
         PageLayout pageLoader = this.activity.pageLoader;
         if (pageLoader != null) {
            // Skipped when the page loader has not been created.
            pageLoader.refresh();
         }
         break;
      }
      case 1: {
         this.activity.updateSubscribeButton();
         break;
      }
      case 2: {
         StudyActivity activity = this.activity;
         Objects.requireNonNull(activity);
         JsonAssetLoader.showToast(R.string.toast_book_is_sub);
         // Set before the two calls that follow, so they run with subscribed already true.
         activity.subscribed = true;
         activity.hideControls();
         activity.updateSubscribeButton();
         break;
      }
      case 3: {
         this.activity.rewardCount = 0;
         // The unlock container is shown while its childView is hidden.
         this.activity.studyUnlcok.childView.setVisibility(View.GONE);
         this.activity.studyUnlcok.setVisibility(View.VISIBLE);
         // autoScrolling is a static flag on StudyActivity shared by all instances.
         if (StudyActivity.autoScrolling) {
            ObjectAnimator animator = this.activity.autoScrollAnimator;
            if (animator != null) {
               // Listeners are removed before pausing, so they no longer fire for this animator.
               // pause keeps the current progress.
               animator.removeAllListeners();
               this.activity.autoScrollAnimator.pause();
               StudyActivity current = this.activity;
               // Records the auto-scroll view's translationY at the pause, for example -240f.
               current.scrollOffset = current.viewStudyAuto.getTranslationY();
            }
         }
         break;
      }
      default: {
         // Resets the page-turn counter when the interstitial overlay is shown.
         this.activity.pageTurnsSinceReward = 0;
         this.activity.studyInter.setVisibility(View.VISIBLE);
         if (StudyActivity.autoScrolling) {
            ObjectAnimator animator = this.activity.autoScrollAnimator;
            if (animator != null) {
               animator.removeAllListeners();
               this.activity.autoScrollAnimator.pause();
               StudyActivity current = this.activity;
               current.scrollOffset = current.viewStudyAuto.getTranslationY();
            }
         }
      }
      }

   }

    /**
     * flags is stored as action and picks the switch branch.
     */
    public StudyRunnable(StudyActivity activity, int flags) {
        this.action = flags;
        this.activity = activity;
    }
}
