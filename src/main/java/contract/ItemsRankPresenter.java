package contract;

/**
 * The rank list screen's presenter (ItemsRankPresenterImpl).
 */
public interface ItemsRankPresenter {
    void loadRankItems(int sex);
}
