package com.evdeto.maoer.remotes.mastercate;

import java.util.List;

/**
 * One section of the category page: section 0 is the category grid, 1 to 4 the tag grids.
 */
public class MasterCate {
    public List<MasterCateBean> cateContainer;
}
