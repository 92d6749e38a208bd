package contract;

/**
 * One rank's screen presenter (BkRankPresenterImpl).
 */
public interface BkRankPresenter {
    /** rankId 0 to 4, as the rank list gives it. */
    void loadRank(int sex, int rankId);
}
