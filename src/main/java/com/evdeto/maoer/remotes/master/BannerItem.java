package com.evdeto.maoer.remotes.master;

/**
 * One banner page: id is the book a click opens, image the picture shown.
 */
public class BannerItem {
    public String id;
    public String image;
}
