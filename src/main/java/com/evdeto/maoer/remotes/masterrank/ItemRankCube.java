package com.evdeto.maoer.remotes.masterrank;

import com.evdeto.maoer.remotes.master.MasterBk;

import java.util.List;

/**
 * One rank card. rankId picks the rank file (RankApi's arrays, 0 to 4); rankChilds holds at most
 * three books, one per badge.
 */
public class ItemRankCube {
    public int rankId;
    public String rankName;
    public String rankCover;
    public List<MasterBk> rankChilds;
}
