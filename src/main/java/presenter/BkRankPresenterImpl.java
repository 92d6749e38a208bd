/*
 * Builds the rank through AssignTaskSubscriber over RankApi on an IO thread and hands it to the
 * view on the main thread; a failed load changes nothing on screen.
 */
package presenter;

import com.evdeto.maoer.remotes.masterrank.BkRankData;

import app.remote.AssignTaskSubscriber;
import app.remote.EmptyObserver;
import app.remote.RankApi;
import contract.BkRankPresenter;
import contract.BkRankView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.BasePresenter;

/**
 * One rank's books, read from the app's assets (RankApi's rank_boy_N / rank_girl_N files).
 */
public class BkRankPresenterImpl extends BasePresenter<BkRankView> implements BkRankPresenter {

    @Override
    public void loadRank(int sex, int rankId) {
        // sex and rankId pick the rank to read; subscribeOn makes the subscriber's work run on the
        // IO scheduler, not the caller's thread.
        Observable.create(new AssignTaskSubscriber(new RankApi(), sex, rankId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new EmptyObserver() {
                @Override public void onNext(Object o) {
                    // The observer receives Object, so the emitted item is cast back to the rank
                    // data.
                    view.onRankLoaded((BkRankData) o);
                }

                // The screen keeps its loading view.
                @Override public void onError(Throwable e) {
                }
            });
    }
}
