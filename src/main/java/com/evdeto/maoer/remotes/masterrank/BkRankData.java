package com.evdeto.maoer.remotes.masterrank;

import java.util.List;

/**
 * One rank list read from rank_boy_N.json or rank_girl_N.json.
 */
public class BkRankData {
    public List<RankBk> data;
}
