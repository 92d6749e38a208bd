package com.evdeto.maoer.remotes.master;

/**
 * A book as the store's local lists hold it.
 */
public class MasterBk {
    public String _id;
    public String maoBookTitle;
    public String maoBookDetail;
    public String maoBookImage;
    public double maoBookScore;
    public int maoBookViewer;
    public int chapterNum;
}
