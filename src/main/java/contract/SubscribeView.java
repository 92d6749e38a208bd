package contract;

import com.evdeto.maoer.remotes.MoerBook;

import java.util.List;

/**
 * The shelf page as ShelfPresenter sees it.
 */
public interface SubscribeView {
    void showBooks(List<MoerBook> books);
}
