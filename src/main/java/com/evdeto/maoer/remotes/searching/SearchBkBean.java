package com.evdeto.maoer.remotes.searching;

import com.evdeto.maoer.remotes.master.MasterBk;

import java.util.List;

/**
 * Hot search books read from search_boys_hot.json or search_girls_hot.json.
 */
public class SearchBkBean {
    public List<MasterBk> data;
}
