package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Blurred backdrops made from a cover bitmap (category tiles, the book detail header).
 */
public class BitmapCropper {

    // paint flags for shrinking the bitmap before the blur
    public static int flags = Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG;

    /**
     * Blurs bitmap as target says and shows the result in the view given to execute.
     */
    public static class CropTask {
        public final Context context;
        public final Bitmap bitmap;
        public final BitmapTarget target;

        public CropTask(Context context, Bitmap bitmap, BitmapTarget target, boolean async) {
            this.context = context;
            this.bitmap = bitmap;
            this.target = target;
        }

        public void execute(final ImageView view) {
            show(view, blur());
        }

        public void show(ImageView view, Bitmap blurred) {
            view.setImageDrawable(new BitmapDrawable(context.getResources(), blurred));
        }

        public Bitmap blur() {
            int width = Math.max(1, bitmap.getWidth() / target.sampling);
            int height = Math.max(1, bitmap.getHeight() / target.sampling);
            Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(small);
            canvas.scale(1F / target.sampling, 1F / target.sampling);
            canvas.drawBitmap(bitmap, 0, 0, new Paint(flags));
            int[] pixels = new int[width * height];
            int[] turned = new int[width * height];
            small.getPixels(pixels, 0, width, 0, 0, width, height);
            // each pass blurs along the rows and writes them out as columns, so two passes cover
            // both directions and end the right way round
            blurRows(pixels, turned, width, height, target.radius);
            blurRows(turned, pixels, height, width, target.radius);
            small.setPixels(pixels, 0, width, 0, 0, width, height);
            return small;
        }

        /**
         * Box blur of every row of src (width by height) into dst, transposed (height by width).
         * Pixels past the edges repeat the edge pixel.
         */
        public static void blurRows(int[] src, int[] dst, int width, int height, int radius) {
            int size = 2 * radius + 1;
            for (int y = 0; y < height; y++) {
                int row = y * width;
                int a = 0, r = 0, g = 0, b = 0;
                for (int i = -radius; i <= radius; i++) {
                    int p = src[row + Math.min(Math.max(i, 0), width - 1)];
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                }
                for (int x = 0; x < width; x++) {
                    dst[x * height + y] = (a / size) << 24 | (r / size) << 16 | (g / size) << 8 | b / size;
                    int in = src[row + Math.min(x + radius + 1, width - 1)];
                    int out = src[row + Math.max(x - radius, 0)];
                    a += (in >>> 24) - (out >>> 24);
                    r += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                    g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                    b += (in & 0xFF) - (out & 0xFF);
                }
            }
        }
    }
}
