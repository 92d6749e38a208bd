package contract;

/**
 * The shelf page's presenter (ShelfPresenter).
 */
public interface SubscribePresenter {
    /** Reads the shelf and asks the server for the books' latest records. */
    void loadBookshelf();

    /** Reads the shelf again and shows it as stored. */
    void reloadBookshelf();
}
