package image;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes pictures scaled down to about the size they are shown at, so a large background does
 * not fill the memory.
 */
public class BitmapSampler {

    /** Null when the file can't be decoded. */
    public static Bitmap decodeFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(width, height, options);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Null when the asset is missing or can't be decoded. */
    public static Bitmap decodeAsset(AssetManager assets, String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            options.inJustDecodeBounds = true;
            try (InputStream in = assets.open(path)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = calculateInSampleSize(width, height, options);
            options.inJustDecodeBounds = false;
            try (InputStream in = assets.open(path)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The largest power of two that keeps both sides of the decoded picture at least the wanted
     * size: 4000x3000 for 1000x700 gives 4.
     */
    public static int calculateInSampleSize(int width, int height, BitmapFactory.Options options) {
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }
}
