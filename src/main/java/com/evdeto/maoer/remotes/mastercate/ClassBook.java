package com.evdeto.maoer.remotes.mastercate;

import java.io.Serializable;
import java.util.List;

/**
 * One book of a category or tag list. larSort is the major category, minSort the minor one.
 */
public class ClassBook implements Serializable {
    public String _id;
    public String bkName;
    public String bkAuthor;
    public String bkIntro;
    public List<String> label;
    public String bkImg;
    public double bkIndex;  // 评分
    public String larSort;
    public String minSort;
}
