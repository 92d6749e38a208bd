package com.evdeto.maoer.epub;

import java.util.List;

/**
 * 一页
 *
 * The lines of one page. A line that ends a paragraph ends with "\n", so the lines of all pages
 * joined give the chapter's text again. On a chapter's first page the first titleLines lines are
 * the chapter title.
 */
public class TxtPage {
    public int position;        // 在章节中的页码
    public List<String> data;
    public int titleLines;
    public TxtChapter chapter;
}
