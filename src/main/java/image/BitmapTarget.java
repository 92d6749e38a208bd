package image;

/**
 * How a BitmapCropper.CropTask blurs: the bitmap is first shrunk by sampling, then each pixel
 * averages its neighbours within radius (in shrunk pixels).
 */
public class BitmapTarget {
    public int sampling = 4;
    public int radius = 8;
}
