/*
 * Plain holder pairing a chapter's title with its text body.
 */
package com.evdeto.maoer.epub.epubdata;

public class ChaBody {
    /**
     * 标题
     */
    public String title;
    /**
     * 章节内容
     */
    public String body;
}
