package contract;

import com.evdeto.maoer.remotes.mastercate.ClassBkList;

/**
 * The tag page (MasterTagFragment) as MasterBkPresenter sees it.
 */
public interface IMasterBkView {
    void showBooks(ClassBkList books, boolean refresh);

    void showEmpty();

    void showError();
}
