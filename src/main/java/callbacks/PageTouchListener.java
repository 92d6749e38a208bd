package callbacks;

import android.view.View;

import com.evdeto.maoer.epub.ContentPage;
import com.evdeto.maoer.view.activity.StudyActivity;

/**
 * Touches on the reader's page: while the menu is open a touch only closes it, and a tap in the
 * middle of the page opens it.
 */
public final class PageTouchListener implements ContentPage.TouchListener {
    public final StudyActivity activity;

    public PageTouchListener(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch() {
        if (activity.studySet.getVisibility() == View.VISIBLE || activity.studyMenu.isAutoShowing()) {
            activity.hideControls();
            return false;
        }
        return true;
    }

    @Override
    public void center() {
        activity.toggleMenu();
    }
}
