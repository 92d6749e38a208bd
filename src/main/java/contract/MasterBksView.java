package contract;

import com.evdeto.maoer.remotes.master.BannerBean;
import com.evdeto.maoer.remotes.master.MasterBean;
import com.evdeto.maoer.remotes.masterrank.RankItemsData;

/**
 * The store page (MasterBksFragment) as its presenter sees it.
 */
public interface MasterBksView {
    void onBannerLoaded(BannerBean bannerBean);

    void onMasterLoaded(MasterBean masterBean);

    void onRankLoaded(RankItemsData rankItemsData);

    void onRequestFailed();
}
