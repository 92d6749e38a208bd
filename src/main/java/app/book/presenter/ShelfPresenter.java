/*
 * Holds the shelf list and hands loading to PresenterTask in the background: code 0 reads and
 * posts an update, code 1 reads and then shows books.
 */
package app.book.presenter;

import com.evdeto.maoer.remotes.MoerBook;

import java.util.ArrayList;
import java.util.List;

import contract.SubscribePresenter;
import contract.SubscribeView;
import mvp.BasePresenter;
import app.storage.UiHandler;

public class ShelfPresenter extends BasePresenter<SubscribeView> implements SubscribePresenter {
    public List<MoerBook> books = new ArrayList<>();

    @Override
    public void onDestroy() {
    }

    @Override public void loadBookshelf() {
        UiHandler.runInBackground(new PresenterTask(this, 0));
    }

    /**
     * Code 1 rereads the sorted shelf, then posts code 2 to show it on the main thread.
     */
    @Override public void reloadBookshelf() {
        UiHandler.runInBackground(new PresenterTask(this, 1));
    }

}
