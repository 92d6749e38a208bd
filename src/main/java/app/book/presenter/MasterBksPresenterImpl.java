/*
 * Fills the store page with three independent loads, one per list. Each source runs on an I/O
 * thread and delivers to the view on the main thread. No order is enforced between the three
 * calls, so the view must accept the banner, market and rank results in any order, and
 * onRequestFailed may come once for each load that fails.
 */
package app.book.presenter;

import com.evdeto.maoer.remotes.master.BannerBean;
import com.evdeto.maoer.remotes.master.MasterBean;
import com.evdeto.maoer.remotes.masterrank.RankItemsData;

import app.remote.EmptyObserver;
import app.remote.LocalBookJsonSource;
import contract.MasterBksPresenter;
import contract.MasterBksView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.BasePresenter;

/**
 * The store page's three lists, read from the app's assets for the sex (0 boy, else girl): the
 * banner, the market lists and the master ranks. Each arrives on its own; any failure shows the
 * page's error view.
 */
public class MasterBksPresenterImpl extends BasePresenter<MasterBksView> implements MasterBksPresenter {

    @Override
    public void loadBanners(int sex) {
        // Source kind 0 is the one whose item is taken as a BannerBean.
        Observable.create(new LocalBookJsonSource(sex, 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new EmptyObserver() {
                @Override public void onNext(Object o) {
                    view.onBannerLoaded((BannerBean) o);
                }

                // All three loads report failure through this same callback, so the view cannot
                // tell which list failed.
                @Override public void onError(Throwable e) {
                    view.onRequestFailed();
                }
            });
    }

    @Override
    public void loadMasters(int sex) {
        // Kind 2 pairs with MasterBean, the market lists.
        Observable.create(new LocalBookJsonSource(sex, 2))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new EmptyObserver() {
                @Override public void onNext(Object o) {
                    view.onMasterLoaded((MasterBean) o);
                }

                @Override public void onError(Throwable e) {
                    view.onRequestFailed();
                }
            });
    }

    @Override
    public void loadRanks(int sex) {
        // Kind 1 also gives RankItemsData, like kind 3 in ItemsRankPresenterImpl, but shown here
        // as the master ranks.
        Observable.create(new LocalBookJsonSource(sex, 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new EmptyObserver() {
                @Override public void onNext(Object o) {
                    view.onRankLoaded((RankItemsData) o);
                }

                @Override public void onError(Throwable e) {
                    view.onRequestFailed();
                }
            });
    }
}
