package contract;

import com.evdeto.maoer.remotes.masterrank.RankItemsData;

/**
 * The rank list screen (ItemsRankActivity) as its presenter sees it.
 */
public interface ItemsRankView {
    void showRankItems(RankItemsData data);
}
