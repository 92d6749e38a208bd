package app.book.presenter;

import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.remotes.mastercate.ClassBkList;

import app.storage.FileCache;
import app.storage.UiHandler;

/**
 * Shows the list stored under the key of a tag page while its request is on the way. Only pages
 * that MasterBkPresenter writes to the cache (fromFirstPage false) are read back.
 */
public final class ClassBkCacheTask implements Runnable {
    public final MasterBkPresenter presenter;
    public final String cacheKey;
    public final boolean fromFirstPage;
    public final int start;

    public ClassBkCacheTask(MasterBkPresenter presenter, String cacheKey, boolean fromFirstPage, int start) {
        this.presenter = presenter;
        this.cacheKey = cacheKey;
        this.fromFirstPage = fromFirstPage;
        this.start = start;
    }

    @Override
    public void run() {
        if (fromFirstPage) {
            return;
        }
        final ClassBkList cached = (ClassBkList) FileCache.getInstance(BaseApp.app).read(cacheKey);
        if (MasterBkPresenter.isListEmpty(presenter, cached)) {
            return;
        }
        UiHandler.post(new Runnable() {
            @Override
            public void run() {
                // The answer from the server, when it came first, stays on screen.
                if (presenter.loading && presenter.view != null) {
                    presenter.view.showBooks(cached, start == 0);
                }
            }
        });
    }
}
