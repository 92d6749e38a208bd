package com.evdeto.maoer.custom.banner.config;

/**
 * What an indicator draws: the page count, the current page, the spacing and the two colours.
 * attachToBanner puts the indicator view inside the banner, at its bottom centre.
 */
public class IndicatorConfig {
    public int indicatorSize;
    public int currentPosition;
    public int indicatorSpace;
    public int normalColor = 0x88FFFFFF;
    public int selectedColor = 0x88000000;
    public boolean attachToBanner = true;
}
