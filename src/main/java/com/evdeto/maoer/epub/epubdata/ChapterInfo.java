/*
 * Describes one table-of-contents entry: its link, title, id, order number, a current index and an
 * optional start and end pair. Three getters (getTit, getTitle, getDurChapterName) and two setters
 * all share the single tit field, so a change through either setter shows in all three. Whether
 * the chapter is cached is not stored here; ChapterCache is asked on each call.
 */
package com.evdeto.maoer.epub.epubdata;

import persist.ChapterCache;

/**
 * 章节目录数据
 *
 */
public class ChapterInfo {
    public String link; //章节链接
    public String tit;    //目录名称
    public String id;   //章节id
    public int num; //章节顺序排序

    /**
     * Boxed Long, so it stays null unless set through the seven-argument constructor or setStart;
     * any caller that unboxes it must allow for null, as must the same for end.
     */
    private Long start;
    private Long end;

    public int getCurrIndex() {
        return currIndex;
    }

    public void setCurrIndex(int currIndex) {
        this.currIndex = currIndex;
    }

    private int currIndex;

    public ChapterInfo() {
    }

    public ChapterInfo(String tit, String link) {
        this.tit = tit;
        this.link = link;
    }

    public ChapterInfo(String link, String tit, String id, int num,int currIndex,Long start,Long end) {
        this.link = link;
        this.tit = tit;
        this.id = id;
        this.num = num;
        this.currIndex = currIndex;
        this.start = start;
        this.end = end;
    }

    public String getDurChapterName(){
        return tit;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTit() {
        return tit;
    }

    public String getTitle() {
        return tit;
    }

    public void setTitle(String tit) {
        this.tit = tit;
    }

    /**
     * Recomputed on every call by passing this whole object to ChapterCache, so the answer follows
     * the cache's current state rather than a value saved when the entry was built.
     */
    public Boolean getHasCache() {
        return ChapterCache.hasChapterFile(this);
    }

    public void setTit(String tit) {
        this.tit = tit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public Long getStart() {
        return start;
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public Long getEnd() {
        return end;
    }

    public void setEnd(Long end) {
        this.end = end;
    }
}
