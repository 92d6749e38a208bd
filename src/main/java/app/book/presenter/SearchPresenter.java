/*
 * Runs three searches, and the view receives each result on the main thread. loadEveryBooks sends
 * an encoded query to the remote search, doSearchData reads a page from a local JSON source, and
 * matchBook asks the remote API for matches to a raw query. The first two keep their last result
 * in a field. A failure then shows that earlier result again instead of an error, and matchBook
 * keeps nothing, so each of its failures shows the search error.
 */
package app.book.presenter;

import com.evdeto.maoer.remotes.mastercate.EveryBkData;
import com.evdeto.maoer.remotes.searching.MatcherBean;
import com.evdeto.maoer.remotes.searching.SearchBkBean;

import app.common.StringUtils;
import config.Constants;
import contract.Presenter;
import contract.SearchViewContract;
import mvp.BasePresenter;
import app.remote.BookApi;
import app.remote.EmptyObserver;
import app.remote.LocalBookJsonSource;
import app.remote.RankApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchPresenter extends BasePresenter<SearchViewContract> implements Presenter {
    public EveryBkData everyBkData;
    public SearchBkBean searchResult;

    @Override public void onDestroy() {
    }

    /**
     * A failure shows the error view only when no earlier result exists; a failed repeat shows the
     * earlier books again.
     */
    @Override
    public void loadEveryBooks(final String query) {
        // The query is encoded for the request, but the raw query is what the view receives.
        String encodedQuery = StringUtils.encode(query);
        //网络请求
        new RankApi().fetchSearchResults(encodedQuery)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new EmptyObserver() {
                @Override public void onError(Throwable e) {
                    if (everyBkData == null) {
                        view.showError();
                    } else {
                        view.showEveryBooks(everyBkData, query);
                    }
                }

                @Override public void onNext(Object o) {
                    everyBkData = ((EveryBkData) o);

                    if (isListEmpty(everyBkData)) {
                        view.showEmpty();
                    } else {
                        view.showEveryBooks(everyBkData, query);
                    }
                }
            });
    }

    @Override
    public void doSearchData(final int nextPage) {
        // The local source is built from the requested page and the fixed value 4.
        Observable.create(new LocalBookJsonSource(nextPage, 4))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new EmptyObserver() {
                @Override public void onError(Throwable e) {
                    // Falls back to the last result only if it has data; otherwise the search
                    // error view is shown.
                    if (searchResult == null || searchResult.data == null) {
                        view.showSearchError();
                    } else {
                        view.showSearchResult(searchResult);
                    }
                }

                @Override public void onNext(Object o) {
                    searchResult = ((SearchBkBean) o);
                    // A result with null data still replaces searchResult but shows nothing, so a
                    // following error shows the error view.
                    if (searchResult.data != null) {
                        view.showSearchResult(searchResult);
                    }
                }
            });
    }

    @Override
    public void matchBook(final String query) {
        // Unlike loadEveryBooks, the query goes to the match request without StringUtils.encode.
        new RankApi().createRetrofit("http://api.books.example").create(BookApi.class)
            .searchMatch(query, Constants.LANGUAGE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new EmptyObserver() {
                @Override public void onError(Throwable e) {
                    view.showSearchError();
                }

                @Override public void onNext(Object o) {
                    MatcherBean matchBean = ((MatcherBean) o);
                    view.showMatch(matchBean, query);
                }
            });
    }


    /**
     * Empty means a null result, a null books list or an empty one.
     */
    private boolean isListEmpty(EveryBkData books) {
        return books == null || books.books == null || books.books.isEmpty();
    }
}
