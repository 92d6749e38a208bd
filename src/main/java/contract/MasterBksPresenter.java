package contract;

/**
 * The store page's presenter (MasterBksPresenterImpl): three lists of a sex from the app's assets.
 */
public interface MasterBksPresenter {
    void loadBanners(int sex);

    void loadMasters(int sex);

    void loadRanks(int sex);
}
