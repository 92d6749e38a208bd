package com.evdeto.maoer.remotes.searching;

import com.evdeto.maoer.remotes.MoerBook;

/**
 * Answer of xsintro/{bookId}: the book shows only when ok is true.
 */
public class BookData {
    public boolean ok;
    public MoerBook data;
}
