package contract;

import com.evdeto.maoer.remotes.mastercate.MasterCategoryData;

/**
 * The category screen (CateMasterActivity) as its presenter sees it.
 */
public interface TimeReceiver {
    void onCategoriesLoaded(MasterCategoryData result);

    void onLoadFailed();
}
