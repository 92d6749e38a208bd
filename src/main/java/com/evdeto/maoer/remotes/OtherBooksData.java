/*
 * Wraps the list of MasterBk entries held in data.
 */
package com.evdeto.maoer.remotes;

import com.evdeto.maoer.remotes.master.MasterBk;

import java.util.List;

public class OtherBooksData {
    public List<MasterBk> data;
}
