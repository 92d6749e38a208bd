package contract;

import android.content.Context;

import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.remotes.MoerBook;

import java.util.List;

/**
 * The reader as ReadBookPresenter sees it: StudyActivity, and SpeakerLayout in listening mode.
 */
public interface ContextProvider extends ActivityProvider {
    void showBook(MoerBook book);

    void setSubscribed(boolean subscribed);

    void showTitle(String title);

    void showChapters(MoerBook book, List<ChapterInfo> chapters);

    void showNoChapters();

    /** Where the chapter download service is started from. */
    Context getViewContext();
}
