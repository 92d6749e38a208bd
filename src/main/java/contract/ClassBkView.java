package contract;

import com.evdeto.maoer.remotes.mastercate.ClassBkList;

/**
 * A category page (ClassBkFragment) as its presenter sees it.
 */
public interface ClassBkView {
    void onBooksLoaded(ClassBkList classBkList, boolean isRefresh);

    void showError();

    void showEmpty();
}
