/*
 * Routes chapter, guide and chapter-selection callbacks into StudyActivity. onComplete marks the
 * book as subscribed and queues StudyRunnable action 2 for the toast and UI update. onChapterClick
 * closes the chapter dialog and jumps the page loader to the chosen chapter.
 */
package callbacks;

import app.storage.UiHandler;

import com.evdeto.maoer.epub.PageLayout;
import com.evdeto.maoer.epub.studysetting.StudyGuide;
import com.evdeto.maoer.recyclerui.adapter.StudyCharAdapter;
import com.evdeto.maoer.view.activity.StudyActivity;

import app.book.presenter.ReadBookPresenter;

import java.util.Objects;

public final class StudyCallbacks implements ReadBookPresenter.ChapterCallback, StudyGuide.GuideListener, StudyCharAdapter.ChapterSelectListener {
    public final StudyActivity activity;


    @Override
    public void onComplete() {
        StudyActivity activity = this.activity;
        Objects.requireNonNull(activity);
        Runnable run = new StudyRunnable(activity, 2);
        // A zero delay still queues the runnable behind the current message, so
        // setSubscribed(true) on the next line runs first.
        UiHandler.handler.postDelayed(run, 0L);
        this.activity.setSubscribed(true);
    }

    @Override
    public void onChapterClick(int chapterIndex, int pageIndex) {
        this.activity.speakerChapterDialog.dismiss();
        PageLayout pageLoader = this.activity.pageLoader;
        if (pageLoader != null) {
            // pageIndex is ignored and the jump always targets page 0 of the chapter; the jump is
            // skipped if the page loader has not been created.
            pageLoader.goToPosition(chapterIndex, 0);
        }

    }

    /**
     * flags is not used.
     */
    public StudyCallbacks(StudyActivity activity, int flags) {
        super();
        this.activity = activity;
    }

}
