package com.evdeto.maoer.remotes.chas;

/**
 * Answer of xscata/{bookId}: ok and msg report the call, data holds the chapter list.
 */
public class CharParentBean {
    public boolean ok;
    public String msg;
    public CharData data;
}
