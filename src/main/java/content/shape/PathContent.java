package content.shape;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/** A content that gives a path (a shape, or contents that combine shapes). */
public interface PathContent extends Content {
    Path getPath();
}
