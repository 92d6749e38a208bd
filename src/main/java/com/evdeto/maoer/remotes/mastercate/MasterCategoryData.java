package com.evdeto.maoer.remotes.mastercate;

import java.util.List;

/**
 * Category sections for each gender.
 */
public class MasterCategoryData {
    public List<MasterCate> cateSexMan;
    public List<MasterCate> cateSexWoman;
}
