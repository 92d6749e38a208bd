package com.evdeto.maoer.remotes.subscribe;

import java.util.List;

/**
 * Answer of record/latest: one entry per requested book id that the server knows.
 */
public class SubscribeData {
    public List<SubscribeUp> data;
}
