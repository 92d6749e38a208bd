/*
 * Drives a book detail screen by making four independent remote requests on the io scheduler and
 * delivering each result to the view on the main thread. They fetch search results for an id, the
 * chapter list, the book intro and the body of one chapter. State is shared through the two public
 * fields: loadCharData fills chapters, and downloadChapter reads only its first entry, so a
 * download does nothing until a chapter list has arrived. everyBkData keeps the last search
 * result, so a later failed search does not replace screens that already show books.
 */
package app.book.presenter;

import android.annotation.SuppressLint;

import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.epub.epubdata.CharBodyData;
import com.evdeto.maoer.remotes.chas.CharData;
import com.evdeto.maoer.remotes.chas.CharParentBean;
import com.evdeto.maoer.remotes.mastercate.EveryBkData;
import com.evdeto.maoer.remotes.searching.BookData;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.StringUtils;
import config.Constants;
import contract.StudyDescPresenter;
import contract.StudyDescView;
import io.reactivex.disposables.Disposable;
import mvp.BasePresenter;
import app.remote.BookApi;
import app.remote.EmptyObserver;
import app.remote.RankApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.storage.UiHandler;

public class ChapterPresenter extends BasePresenter<StudyDescView> implements StudyDescPresenter {

    /**
     * Last search result received; while it is null, a failed search shows the error view, and
     * after one success, failures are silent.
     */
    public EveryBkData everyBkData;
    /**
     * Replaced only by a successful loadCharData with non-null data; downloadChapter reads element
     * 0 of it.
     */
    public List<ChapterInfo> chapters;

    @Override public void onDestroy() {

    }

    /**
     * Fetches and shows the body of the first chapter only; with a null or empty chapters list no
     * request is made, and errors are ignored.
     */
    @Override public void downloadChapter(String _id) {
        if (chapters != null && !chapters.isEmpty()) {
            final ChapterInfo chapterInfo = chapters.get(0);
            new RankApi().fetchChapterBody(chapterInfo.link)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new EmptyObserver() {
                        @SuppressLint("DefaultLocale")
                        @Override public void onNext(Object o) {
                            // Any exception while filling in or showing the body is caught, and
                            // the view then gets nothing.
                            CharBodyData charBodyData = (CharBodyData) o;
                            try {
                                // The cached body expires one hour from now
                                charBodyData.setTimeMillis(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1));
                                // The body records the chapter's index, the given id and its
                                // source link before it is cached and shown.
                                charBodyData.setChaPos(chapterInfo.getCurrIndex());
                                charBodyData.id = _id;
                                charBodyData.setChaUrl(chapterInfo.link);
                                // The cache write runs on a background thread while the body is
                                // shown at once, so display does not wait for the write.
                                UiHandler.runInBackground(new ChapterCacheTask(chapterInfo, charBodyData));
                                view.showChapterBody(charBodyData, chapterInfo.tit);
                            } catch (Exception ignored) {
                            }
                        }

                        @Override public void onError(Throwable e) {
                        }

                        @Override public void onSubscribe(Disposable d) {
                        }
                    });
        }
    }

    @Override public void loadEveryBooks(String id) {
        // The id is passed through StringUtils.encode and used as the search query.
        String encodedId = StringUtils.encode(id);
        new RankApi().fetchSearchResults(encodedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptyObserver() {

                    @Override public void onError(Throwable e) {
                        if (everyBkData == null) {
                            view.showError();
                        }
                    }

                    @Override public void onNext(Object o) {
                        everyBkData = (EveryBkData) o;
                        // A null result, a null books list and an empty books list all count as
                        // empty.
                        if (isListEmpty(everyBkData)) {
                            view.showEmpty();
                        } else {
                            view.showEveryBooks(everyBkData);
                        }
                    }
                });
    }

    @Override public void loadCharData(String bkDetailId) {
        new RankApi().fetchChapterList(bkDetailId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptyObserver() {
                    @Override public void onError(Throwable e) {
                        view.showCharError();
                    }

                    @Override public void onNext(Object o) {
                        CharParentBean charParentBean = (CharParentBean) o;

                        // A null response or null data ends the callback silently, leaving
                        // chapters unchanged and the view untouched.
                        if (checkIsEmpty(charParentBean)) {
                            return;
                        }
                        CharData charData = charParentBean.data;
                        if (checkIsEmpty(charData)) {
                            return;
                        }
                        if (view == null) {
                            return;
                        }
                        chapters = charData.sections;
                        view.showCharData(charParentBean);
                    }
                });
    }

    @Override public void loadBookData(String bkDetailId) {
        // The intro is requested with the configured Constants.LANGUAGE.
        new RankApi().createRetrofit("http://api.books.example").create(BookApi.class)
                .getBookIntro(bkDetailId, Constants.LANGUAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptyObserver() {
                    @Override public void onError(Throwable e) {
                        view.showBookError();
                    }

                    @Override public void onNext(Object o) {
                        BookData bookData = (BookData) o;
                        if (checkIsEmpty(bookData)) {
                            return;
                        }
                        if (view == null) {
                            return;
                        }
                        view.showBookIntro(bookData);
                    }
                });

    }


    private boolean isListEmpty(EveryBkData books) {
        return books == null || books.books == null || books.books.isEmpty();
    }

    /**
     * Only a null check, so an object with null or empty contents passes.
     */
    private boolean checkIsEmpty(Object object) {
        return object == null;
    }
}
