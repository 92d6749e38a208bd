/*
 * A book record with name, author, intro, image and sort fields, made Serializable for storage or
 * transfer.
 */
package com.evdeto.maoer.remotes;

import java.io.Serializable;

public class BkEvery implements Serializable {
    public String _id;
    public String type;
    public int amount;
    public String bkName;
    public String bkAuthor;
    public String bkIntro;
    public double bkIndex;
    public String minSort;
    public String bkImg;
}
