package com.evdeto.maoer.remotes.mastercate;

/**
 * One category or tag cell; cateTitle is also the value sent as KEY_CATE.
 */
public class MasterCateBean {
    public String cateImage;
    public String cateTitle;
}
