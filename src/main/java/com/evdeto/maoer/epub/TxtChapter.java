package com.evdeto.maoer.epub;

import java.util.ArrayList;
import java.util.List;

/**
 * 排好版的章节
 *
 * A chapter laid out into pages for the current view size and reading settings. Until its text is
 * at hand (or the view has a size) it has no pages and stays LOADING.
 */
public class TxtChapter {

    public enum Status {
        LOADING, FINISH, ERROR
    }

    public final int position;   // 章节序号
    public final String title;
    public final List<TxtPage> pages = new ArrayList<>();
    public Status status = Status.LOADING;

    public TxtChapter(int position, String title) {
        this.position = position;
        this.title = title;
    }

    public int getPageCount() {
        return pages.size();
    }
}
