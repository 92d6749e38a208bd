package app.storage;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads remote pictures into image views through Glide.
 */
public class ImageLoader {

    /** A book cover. */
    public static void load(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /** A rank list cover, cropped with rounded corners like the category covers. */
    public static void loadRankImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url)
                .transform(new CenterCrop(), new RoundedCorners(JsonAssetLoader.dpToPx(8)))
                .into(imageView);
    }
}
