package com.evdeto.maoer.remotes.subscribe;

/**
 * Latest state of one shelf book on the server.
 */
public class SubscribeUp {
    public String _id;
    public String lastSection; // 最新章节
    public String lastTime;
    public String firstTime;
    public int sectionNo;      // 总章节数
}
