package contract;

/**
 * The search screen's presenter (SearchPresenter).
 */
public interface Presenter {
    /** The hot books of a sex, from the local list. */
    void doSearchData(int sex);

    /** The books that match a keyword. */
    void loadEveryBooks(String query);

    /** The titles and authors that contain what is typed so far. */
    void matchBook(String query);
}
