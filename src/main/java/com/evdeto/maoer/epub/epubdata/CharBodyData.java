/*
 * Holds one chapter's content record: its link, position, update time, id and the parsed ChaBody.
 * Neither constructor sets the ChaBody, so it must be assigned to the public chapter field
 * directly before content can be read.
 */
package com.evdeto.maoer.epub.epubdata;

/**
 * 章节内容
 *
 */
public class CharBodyData {
    private String chaUrl;  //章节链接地址
    private Integer chaPos;//章节顺序
    private Long timeMillis;//更新时间
    public String id;   //章节id
    public ChaBody chapter;

    public CharBodyData(){}

    public CharBodyData(String chaUrl, Integer chaPos, Long timeMillis,String id) {
        this.chaUrl = chaUrl;
        this.chaPos = chaPos;
        this.timeMillis = timeMillis;
        this.id = id;
    }

    /**
     * Gives an empty string while no ChaBody is attached, but a ChaBody whose body is null still
     * yields null, so callers are not fully shielded from null.
     */
    public String getDurChapterContent(){
        return chapter == null? "" : chapter.body;
    }

    public String getChaUrl() {
        return chaUrl;
    }

    public void setChaUrl(String chaUrl) {
        this.chaUrl = chaUrl;
    }

    public Integer getChaPos() {
        return chaPos;
    }

    public void setChaPos(Integer chaPos) {
        this.chaPos = chaPos;
    }

    public Long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(Long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
