package com.evdeto.maoer.remotes.mastercate;

import com.evdeto.maoer.remotes.BkEvery;

import java.util.List;

/**
 * Answer of search/show: the books that match the query.
 */
public class EveryBkData {
    public List<BkEvery> books;
}
