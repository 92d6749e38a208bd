/*
 * Loads pages of books for one category, tag and sort pair, and guards against overlapping
 * requests with the loading flag. Each call starts a background cache task and the remote request
 * side by side. A response that is not marked first-page is checked for emptiness and also written
 * to the file cache under a key built from category, tag and sort. Subscriptions are collected so
 * that onDestroy cancels any request still running.
 */
package app.book.presenter;

import androidx.annotation.NonNull;

import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.remotes.mastercate.ClassBkList;

import app.common.StringUtils;
import config.Constants;
import contract.IMasterBkPresenter;
import contract.IMasterBkView;
import app.rx.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import mvp.BasePresenter;
import app.remote.BookApi;
import app.remote.EmptyObserver;
import app.remote.RankApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.storage.FileCache;
import app.storage.UiHandler;

public class MasterBkPresenter extends BasePresenter<IMasterBkView> implements IMasterBkPresenter {

    public ClassBkList bookList;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set at the start of loadBooks and cleared only in onNext or onError, so a call made while it
     * is true returns without doing anything.
     */
    public boolean loading;

    @Override
    public void onDestroy() {
        disposables.dispose();
    }


    @Override
    public void loadBooks(int categoryId, String sort, String tag, int start, int limit, final boolean fromFirstPage) {
        if (loading) return;
        loading = true;
        // For example, categoryId 3, tag "fantasy" and sort "hot" give
        // "EXTRA_MASTER_TAG_BK3_fantasy_hot"; tag and sort go into the key unencoded.
        final String cacheAsKey = "EXTRA_MASTER_TAG_BK" + categoryId + "_" + tag + "_" + sort;
        String encodedTag = StringUtils.encode(tag);
        String encodedSort = StringUtils.encode(sort);

        // The cache task gets this presenter, the key, fromFirstPage and start, and runs in the
        // background alongside the network request.
        UiHandler.runInBackground(new ClassBkCacheTask(this, cacheAsKey, fromFirstPage, start));
        new RankApi().createRetrofit("http://api.books.example")
            .create(BookApi.class)
            .getTagBooks(categoryId, encodedSort, encodedTag, start, limit, Constants.LANGUAGE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new EmptyObserver() {
                @Override public void onNext(@NonNull Object o) {
                    bookList = ((ClassBkList) o);
                    // On the first-page path the list is shown without an empty check and is not
                    // written to the cache; the second showBooks argument is true only when start
                    // is 0.
                    if (fromFirstPage) {
                        view.showBooks(bookList, start == 0);
                    } else {
                        if (isListEmpty(MasterBkPresenter.this, bookList)) {
                            view.showEmpty();
                        } else {
                            view.showBooks(bookList, start == 0);
                        }
                        FileCache.getInstance(BaseApp.app).write(cacheAsKey, bookList);
                    }
                    loading = false;
                }

                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    // Collected so that onDestroy disposes an unfinished request.
                    disposables.add(d);
                }

                @Override public void onError(@NonNull Throwable e) {
                    loading = false;
                    // A failed load more keeps the list and its offset and only ends the spinner.
                    // A failed first page shows the last received list again if it has books;
                    // otherwise the error view is shown.
                    if (start != 0) {
                        view.showBooks(null, false);
                    } else if (isListEmpty(MasterBkPresenter.this, bookList)) {
                        view.showError();
                    } else {
                        view.showBooks(bookList, start == 0);
                    }
                }
            });
    }

    /**
     * True for a null result, a null books list or an empty one.
     */
    public static boolean isListEmpty(MasterBkPresenter masterBkPresenter, ClassBkList books){
        return books == null || books.books== null || books.books.isEmpty();
    }

    @Override
    public boolean isLoading() {
        return loading;
    }
}
