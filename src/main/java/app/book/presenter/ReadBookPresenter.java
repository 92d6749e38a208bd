/*
 * Drives the reading screen for one book. handleIntent takes the book from DataCache and calls
 * start. start then reads the cached chapters, updates the read time, and either clears the cache,
 * refetches, or shows the cached list. loadChapters gives each fetched chapter its book id, index
 * and link, and stores the list through setChapters, which also saves it in the background. book
 * must be set, through handleIntent or setBook, before start or loadChapters, because both read
 * book._id.
 */
package app.book.presenter;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.remotes.chas.CharParentBean;
import com.ioquulinstudio.maoer.R;

import java.util.ArrayList;
import java.util.List;

import cleaner.CacheCleaner;
import contract.ContextProvider;
import contract.ReaderHost;
import app.rx.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import mvp.BasePresenter;
import persist.ChapterSaveTask;
import app.remote.AssignTaskSubscriber;
import app.remote.EmptyObserver;
import app.remote.RankApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.background.BookRepository;
import app.background.BookTask;
import persist.ChapterCache;
import app.storage.DataCache;
import app.common.DateUtils;
import task.PostedTask;
import app.storage.JsonAssetLoader;
import app.storage.UiHandler;

public class ReadBookPresenter extends BasePresenter<ContextProvider> implements ReaderHost {
    public MoerBook book;

    /**
     * Starts empty, is replaced in start by the cached list and in loadChapters by the fetched
     * one, and can become null if either source gives null.
     */
    public List<ChapterInfo> chapters = new ArrayList<>();
    public CompositeDisposable disposables = new CompositeDisposable();

    public void loadChapters() {
        new RankApi().fetchChapterList(book._id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new EmptyObserver() {

                @Override public void onError(Throwable e) {
                    // On failure the chapters already held, for example from the cache, are shown
                    // if there are any.
                    if (chapters != null && !chapters.isEmpty()) {
                        view.showChapters(book, chapters);
                    } else {
                        view.showNoChapters();
                    }
                }

                @Override public void onNext(Object chapterInfoRootBean) {
                    CharParentBean charParentBean = (CharParentBean) chapterInfoRootBean;
                    // A response with null data produces no view call at all.
                    if (charParentBean.data != null) {
                        // When ok is false, a toast shows the server message, or the string
                        // resource when that message is empty, but the chapters are still
                        // processed.
                        if (!charParentBean.ok) {
                            JsonAssetLoader.showToast(TextUtils.isEmpty(charParentBean.msg)
                                ? BaseApp.getResString(R.string.the_owner_no_allowed) :
                                charParentBean.msg);
                        }
                        chapters = charParentBean.data.sections;
                        if (chapters != null && !chapters.isEmpty()) {
                            book.realSize = chapters.size();
                            // Chapter at position 2 with num 3 gets currIndex 2 and the link made
                            // of sectionApi followed by 3.
                            for (int i = 0; i < chapters.size(); i++) {
                                ChapterInfo chapterInfo = chapters.get(i);
                                chapterInfo.setId(book._id);
                                chapterInfo.setCurrIndex(i);
                                chapterInfo.link =
                                    charParentBean.data.sectionApi + chapterInfo.num;
                            }
                            // Both flags are cleared so the next start shows the cached list
                            // instead of refetching or clearing again.
                            book.bookHasUpdate = false;
                            book.clearCacheFlag = false;
                            setChapters(chapters);
                            // Without a book name, the no-chapters view is shown even though the
                            // list was fetched and saved.
                            if (book != null && !TextUtils.isEmpty(book.bkName)) {
                                view.showChapters(book, chapters);
                            } else {
                                view.showNoChapters();
                            }
                        } else {
                            view.showNoChapters();
                        }
                    }
                }

                @Override public void onSubscribe(Disposable d) {
                    // Collected so onDestroy can dispose a request still running.
                    disposables.add(d);
                }
            });
    }

    @Override public void start() {
        // The cached list is read first; the branches below decide whether it is enough to show.
        chapters = ChapterCache.queryChapters(book._id);
        boolean inBookshelf = BookRepository.hasBook(book._id);
        view.setSubscribed(inBookshelf);
        view.showTitle(book.bkName);
        //更新阅读时间
        book.readTime = (DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        book.readMills = (System.currentTimeMillis());
        if (book != null) {
            // BookTask with code 2 runs in the background with the book whose read time was just
            // set.
            UiHandler.runInBackground(new BookTask(book, 2));
        }


        // A book flagged by the shelf update has its cache cleared first (PostedTask loads the
        // chapters again). Otherwise refetches when the book is flagged as updated or no chapters
        // are cached, and realSize is taken from the cached list.
        if (book.clearCacheFlag) {
            AsyncTask.execute(new PostedTask(this));
        } else {
            if (book.bookHasUpdate || chapters ==null|| chapters.isEmpty()) {
                loadChapters();
            } else {
                book.realSize = chapters.size();
                view.showChapters(book, chapters);
            }
        }
    }

    /**
     * The toast is shown and the subscriber built even when book is null; only the download task
     * itself needs a book.
     */
    @Override public void downloadChapters(int start, int end) {
        JsonAssetLoader.showToast(R.string.now_begin_down);
        AssignTaskSubscriber subscriber = new AssignTaskSubscriber(this, start, end);
        if (book != null) {
            AsyncTask.execute(new ChapterDownloadTask(this, subscriber));
        }
    }

    @Override public void handleIntent(Intent intent) {
        // If the extra is empty, the book already held is kept, and start still runs for it.
        String bookId = intent.getStringExtra("OTHER_OF_BOOK");
        if (!TextUtils.isEmpty(bookId)) {
            book = (MoerBook) DataCache.getInstance().cache.get(bookId);
            view.showBook(book);
        }
        if (book != null) {
            start();
        }
    }

    @Override public int getChapterCount() {
        // Zero for a null list as well as an empty one.
        return chapters == null ? 0 : chapters.size();
    }

    @Override public void setChapters(List<ChapterInfo> chapters) {
        this.chapters = chapters;
        // The list is saved in the background by ChapterSaveTask with code 1, so the stored copy
        // can lag behind the field briefly.
        AsyncTask.execute(new ChapterSaveTask(chapters, 1));
    }

    @Override public List<ChapterInfo> getChapters() {
        return chapters;
    }

    @Override public void executeCallback(ChapterCallback callback) {
        if (book != null) {
            AsyncTask.execute(new CallbackTask(this, callback));
        }
    }

    @Override public void onDestroy() {
        disposables.dispose();
    }

    @Override public void clearCache() {
        if (book != null) {
            // The shared CacheCleaner.CLEAR_TASK is run; it is not built for this book, which only
            // gates the call.
            AsyncTask.execute(CacheCleaner.CLEAR_TASK);
        }
    }

    @Override public void setBook(MoerBook book) {
        this.book = book;
    }

    @Override public MoerBook getBook() {
        return book;
    }

    /**
     * Given to executeCallback and used by CallbackTask, which runs in the background.
     */
    public interface ChapterCallback {
        void onComplete();
    }
}
