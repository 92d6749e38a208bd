package callback;

import com.evdeto.maoer.remotes.masterrank.ItemRankCube;

/**
 * Hears a tapped rank of a rank list.
 */
public interface RankListener {
    void onRankClick(ItemRankCube cube);
}
