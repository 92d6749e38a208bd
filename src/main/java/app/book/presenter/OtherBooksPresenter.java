/*
 * Loads other-books data from a local JSON source chosen by gender and minor, on the io scheduler,
 * and shows it on the main thread. The last result is kept in otherBooks. A later failure
 * therefore shows the error view only if nothing has ever loaded.
 */
package app.book.presenter;

import com.evdeto.maoer.remotes.OtherBooksData;

import contract.OtherBooksContract;
import contract.OtherBooksView;
import mvp.BasePresenter;
import app.remote.EmptyObserver;
import app.remote.LocalHomeJsonSource;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OtherBooksPresenter extends BasePresenter<OtherBooksView> implements OtherBooksContract {

    public OtherBooksData otherBooks;

    @Override public void onDestroy() {
    }

    @Override
    public void loadOtherBooks(final int minor, int gender) {
        //本地请求
        Observable.create(new LocalHomeJsonSource(gender,minor))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new EmptyObserver() {

                @Override public void onError(Throwable e) {
                    if (otherBooks == null) {
                        view.showLoadError();
                    }
                }

                @Override public void onNext(Object o) {
                    otherBooks = ((OtherBooksData) o);
                    // Empty means a null result, a null data list or an empty data list.
                    if (isListEmpty(otherBooks)) {
                        view.showEmptyState();
                    } else {
                        view.showBooks(otherBooks);
                    }
                }
            });
    }

    private boolean isListEmpty(OtherBooksData books) {
        return books == null || books.data == null || books.data.isEmpty();
    }
}
