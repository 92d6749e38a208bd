/*
 * Plain data holder for one reading background choice: its order, text and title colours,
 * background and placeholder resource ids, and two flags.
 */
package com.evdeto.maoer.epub.epubdata;

/**
 * 背景数据
 *
 */
public class BackData {
    /**
     * 背景顺序
     */
    public int position;
    /**
     * 颜色
     */
    public int textColor;
    /**
     * 标题颜色
     */
    public int titleColor;
    /**
     * 图片资源id
     */
    public int resBg;
    /**
     * 占位图
     */
    public int resHolder;
    public boolean isACover;
    /**
     * 视图是否选中
     */
    public boolean selected;
}
