package contract;

import com.evdeto.maoer.remotes.OtherBooksData;

/**
 * The home list screen (TotalActivity) as OtherBooksPresenter sees it.
 */
public interface OtherBooksView {
    void showBooks(OtherBooksData books);

    void showLoadError();

    void showEmptyState();
}
