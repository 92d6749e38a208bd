package com.evdeto.maoer.remotes.master;

import java.util.List;

/**
 * Banner pages read from banner.json or bannergirl.json.
 */
public class BannerBean {
    public List<BannerItem> data;
}
