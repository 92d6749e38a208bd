package com.evdeto.maoer.remotes.master;

import java.util.List;

/**
 * Store lists read from market_boy.json or market_girl.json.
 */
public class MasterBean {
    public Data data;

    public static class Data {
        public List<MasterBk> newest;
        public List<MasterBk> hotperson;
        public List<MasterBk> bigcar;
    }
}
