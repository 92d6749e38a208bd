/*
 * Holds pixel sizes converted from dp by DensityUtils.dpToPx, used as BubbleStyle defaults.
 * padSmall, padMedium and padMini are all 5 dp, padLarge is 7 dp, and both margins are 3 dp. As
 * static finals they are computed once at class initialization and keep the density in effect at
 * that moment.
 */
package style;

public class Sizes {
    public static final int padSmall = metrics.DensityUtils.dpToPx(5.0F);

    public static final int padLarge = metrics.DensityUtils.dpToPx(7.0F);

    public static final int padMedium = metrics.DensityUtils.dpToPx(5.0F);

    public static final int padMini = metrics.DensityUtils.dpToPx(5.0F);

    public static final int marginSmall = metrics.DensityUtils.dpToPx(3.0F);

    public static final int marginLarge = metrics.DensityUtils.dpToPx(3.0F);
}
