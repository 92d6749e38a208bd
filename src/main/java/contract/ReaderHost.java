/*
 * Declares what the reader's presenter offers its callers: starting from an intent, fetching a
 * range of chapters, clearing its cache, and holding the book and its chapter list through paired
 * setters and getters.
 */
package contract;

import android.content.Intent;

import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.remotes.MoerBook;

import java.util.List;

import app.book.presenter.ReadBookPresenter;

/**
 * The reader's presenter (ReadBookPresenter) as the reader and its listeners call it.
 */
public interface ReaderHost {
    void handleIntent(Intent intent);

    void start();

    void downloadChapters(int start, int end);

    int getChapterCount();

    void setChapters(List<ChapterInfo> chapters);

    List<ChapterInfo> getChapters();

    void executeCallback(ReadBookPresenter.ChapterCallback callback);

    void clearCache();

    void setBook(MoerBook book);

    MoerBook getBook();
}
