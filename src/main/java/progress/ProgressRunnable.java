package progress;

import com.evdeto.maoer.view.activity.StudyActivity;

/**
 * Posted to the menu's chapter bar after a page change: the bar shows the chapter on screen.
 */
public final class ProgressRunnable implements Runnable {
    public final StudyActivity activity;
    public final int chapterIndex;

    public ProgressRunnable(StudyActivity activity, int chapterIndex) {
        this.activity = activity;
        this.chapterIndex = chapterIndex;
    }

    @Override
    public void run() {
        activity.studyMenu.progressBar.setProgress(chapterIndex);
    }
}
