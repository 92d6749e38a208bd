package com.evdeto.maoer.remotes.masterrank;

import java.util.List;

/**
 * Rank cards read from master_rank1/2.json and boy/girl_rank_items.json.
 */
public class RankItemsData {
    public List<ItemRankCube> rankItems;
}
