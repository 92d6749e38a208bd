package contract;

import com.evdeto.maoer.remotes.masterrank.BkRankData;

/**
 * One rank's screen (BkRankActivity) as its presenter sees it.
 */
public interface BkRankView {
    void onRankLoaded(BkRankData result);
}
