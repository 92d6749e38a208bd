package com.evdeto.maoer.barhelper;

import android.graphics.Color;

/**
 * The bar settings of one screen that ImmersiveBar applies: colours, dark icons (with the alpha
 * that darkens the colour where dark icons are not supported), which bars are hidden, and whether
 * the content runs under the navigation bar (hideNavigation, or navBarVisible false).
 */
public class BarHelperEntry {
    public int statusBarColor = Color.TRANSPARENT;
    public boolean statusBarDark;
    public float statusBarAlpha;
    public int navBarColor = Color.BLACK;
    public boolean navBarDark;
    public float navBarAlpha;
    public boolean hideNavigation;
    public boolean navBarVisible = true;
    public ImmersiveMode mode = ImmersiveMode.VISIBLE_ALL;
}
