package contract;

/**
 * A category page's presenter (ClassBkPresenterImpl): one sort order of one category.
 */
public interface ClassBkPresenter {
    /** loadMore is false for a first load or a retry, true for the next page. */
    void loadBooks(int gender, String sort, String category, String tag, int start, int limit, boolean loadMore);

    /** True once a page came back shorter than asked, so there is nothing more to load. */
    boolean isLastPage();
}
