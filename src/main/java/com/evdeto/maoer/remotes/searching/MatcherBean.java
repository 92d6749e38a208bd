package com.evdeto.maoer.remotes.searching;

import java.util.List;

/**
 * Answer of search/match: the titles and authors that contain the query.
 */
public class MatcherBean {
    public List<String> data;
}
