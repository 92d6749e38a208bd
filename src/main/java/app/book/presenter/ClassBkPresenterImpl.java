package app.book.presenter;

import com.evdeto.maoer.remotes.mastercate.ClassBkList;

import app.remote.BookApi;
import app.remote.EmptyObserver;
import app.remote.RankApi;
import config.Constants;
import contract.ClassBkPresenter;
import contract.ClassBkView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.BasePresenter;

/**
 * One category page: the server's books of a gender (0 boy, 1 girl) and category in one sort
 * order, page by page from start.
 */
public class ClassBkPresenterImpl extends BasePresenter<ClassBkView> implements ClassBkPresenter {

    public boolean lastPage;

    @Override
    public void loadBooks(int gender, String sort, String category, String tag, final int start, final int limit, final boolean loadMore) {
        new RankApi().createRetrofit("http://api.books.example").create(BookApi.class)
            .getSortedBooks(gender, sort, category, tag, start, limit, Constants.LANGUAGE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new EmptyObserver() {
                @Override public void onNext(Object o) {
                    ClassBkList list = (ClassBkList) o;
                    lastPage = list.books == null || list.books.size() < limit;
                    // A first page with no books shows the empty view; an empty further page only
                    // ends the loading.
                    if (!loadMore && (list.books == null || list.books.isEmpty())) {
                        view.showEmpty();
                    } else {
                        view.onBooksLoaded(list, !loadMore);
                    }
                }

                @Override public void onError(Throwable e) {
                    view.showError();
                }
            });
    }

    @Override
    public boolean isLastPage() {
        return lastPage;
    }
}
