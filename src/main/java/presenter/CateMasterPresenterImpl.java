/*
 * Parses categories.json on an IO thread and passes the parsed data to the view on the main
 * thread; an error from reading or parsing reaches the view as onLoadFailed.
 */
package presenter;

import com.evdeto.maoer.remotes.mastercate.MasterCategoryData;

import app.remote.EmptyObserver;
import app.storage.JsonAssetLoader;
import contract.CateMasterPresenter;
import contract.TimeReceiver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.BasePresenter;

/**
 * The categories and tags of both genders, from the app's asset categories.json (the screen picks
 * its sex's sections): section 0 the categories (the server's major categories), 1 to 4 tags.
 */
public class CateMasterPresenterImpl extends BasePresenter<TimeReceiver> implements CateMasterPresenter {

    @Override
    public void loadCategories(int sex) {
        Observable.create(new ObservableOnSubscribe<MasterCategoryData>() {
                @Override
                public void subscribe(ObservableEmitter<MasterCategoryData> emitter) {
                    // RxJava routes an exception thrown inside subscribe to onError, and RxJava 2
                    // rejects a null item the same way, so a missing or unparsable file ends in
                    // onLoadFailed.
                    emitter.onNext(JsonAssetLoader.loadJson("categories.json", MasterCategoryData.class));
                    emitter.onComplete();
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new EmptyObserver() {
                @Override public void onNext(Object o) {
                    // The observer receives Object, so the single item is cast back to the
                    // category data.
                    view.onCategoriesLoaded((MasterCategoryData) o);
                }

                @Override public void onError(Throwable e) {
                    view.onLoadFailed();
                }
            });
    }
}
