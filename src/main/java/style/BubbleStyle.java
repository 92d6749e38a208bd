/*
 * Mutable style settings for a bubble with an arrow: start point, arrow size and placement, corner
 * radius, colors, visibility and padding. Size defaults come from Sizes and are already in pixels.
 * Padding is created lazily by getPadding.
 */
package style;

import androidx.annotation.ColorInt;

public class BubbleStyle {
    public int startX;
    public int startY;
    public int arrowPosition = 1;
    public int arrowWidth = Sizes.padMedium;
    public int arrowHeight = Sizes.padSmall;
    public int radius = Sizes.padLarge;

    @ColorInt
    public int borderColor = 0x88FFFFFF;

    @ColorInt
    public int fillColor = 0x88000000;

    public int arrowOffset = Sizes.marginLarge;
    public int arrowMargin = Sizes.marginSmall;
    public boolean visible = true;
    /**
     * Null until getPadding or an assignment, so reading the field directly can yield null.
     */
    public Padding padding;
    public BubbleStyle() {
    }


    public Padding getPadding() {
        if (this.padding == null) {
            // The default Padding uses Sizes.padMini on all four sides.
            this.padding = new Padding();
        }

        return this.padding;
    }

    public static class Padding {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public Padding() {
            this.left = Sizes.padMini;
            this.top = Sizes.padMini;
            this.right = Sizes.padMini;
            this.bottom = Sizes.padMini;
        }

        /**
         * One value is applied to all four sides.
         */
        public Padding(int padding) {
            this.left = padding;
            this.top = padding;
            this.right = padding;
            this.bottom = padding;
        }

        public Padding(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
