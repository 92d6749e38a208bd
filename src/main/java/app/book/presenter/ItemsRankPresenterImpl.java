/*
 * Each call loads the rank lists of one sex: the source runs on an I/O thread and the result
 * reaches the view on the main thread.
 */
package app.book.presenter;

import com.evdeto.maoer.remotes.masterrank.RankItemsData;

import app.remote.EmptyObserver;
import app.remote.LocalBookJsonSource;
import contract.ItemsRankPresenter;
import contract.ItemsRankView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.BasePresenter;

/**
 * The ranks of a sex (0 boy, else girl), read from the app's assets.
 */
public class ItemsRankPresenterImpl extends BasePresenter<ItemsRankView> implements ItemsRankPresenter {

    /**
     * Each call starts a new subscription that nothing keeps or disposes.
     */
    @Override
    public void loadRankItems(int sex) {
        // The second argument picks which list is read; 3 is the one whose item is taken as
        // RankItemsData.
        Observable.create(new LocalBookJsonSource(sex, 3))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new EmptyObserver() {
                @Override public void onNext(Object o) {
                    view.showRankItems((RankItemsData) o);
                }

                // The screen keeps its loading view.
                @Override public void onError(Throwable e) {
                }
            });
    }
}
