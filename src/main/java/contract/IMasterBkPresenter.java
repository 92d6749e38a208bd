package contract;

/**
 * The tag page's presenter (MasterBkPresenter).
 */
public interface IMasterBkPresenter {
    void loadBooks(int gender, String sort, String tag, int start, int limit, boolean fromFirstPage);

    /** True while a page is on its way. */
    boolean isLoading();
}
