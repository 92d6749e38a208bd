/*
 * Plain holder whose public fields are filled straight from one entry of a rank list, with no
 * logic of its own.
 */
package com.evdeto.maoer.remotes.masterrank;

/**
 * One book of a rank list.
 */
public class RankBk {
    public String _id;
    public String maoBookTitle;
    public String maoBookAuthor;
    public String maoBookBigCate;
    public String maoBookImage;
    public double maoBookScore;
    public int maoBookViewer;
    public int chapterNum;
}
