package contract;

/**
 * The category screen's presenter (CateMasterPresenterImpl).
 */
public interface CateMasterPresenter {
    void loadCategories(int sex);
}
