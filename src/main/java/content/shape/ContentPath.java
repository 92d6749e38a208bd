/*
 * Lottie path content for one shape. It copies the shape animation's current Path, applies the
 * simultaneous trim paths gathered in setContents, and caches the result. onValueChanged,
 * triggered by the shape animation or any registered trim path, marks the cache stale and asks the
 * drawable to redraw. getPath rebuilds lazily on the next call.
 */
package content.shape;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import app.storage.WebStorageCache;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

import com.airbnb.lottie.model.content.ShapePath;

public class ContentPath implements PathContent, BaseKeyframeAnimation.AnimationListener {
    public final Path path = new Path();
    public final LottieDrawable lottieDrawable;
    public final BaseKeyframeAnimation<?, Path> shape;
    public final boolean hidden;
    public final String name;
    /**
     * Collects trim paths through addTrimPath and applies them to the path through applyTrimPaths.
     */
    public WebStorageCache trimPaths;
    /**
     * Cache flag for path; false after any update until getPath rebuilds.
     */
    public boolean pathValid;
    public ContentPath(LottieDrawable lottieDrawable, BaseLayer layer, ShapePath shape) {
        this.trimPaths = new WebStorageCache(1);
        this.hidden = shape.isHidden();
        this.name = shape.getName();
        this.lottieDrawable = lottieDrawable;
        this.shape = shape.getShapePath().createAnimation();
        // Registered on the layer so the layer drives this animation's progress.
        layer.addAnimation(this.shape);
        this.shape.addUpdateListener(this);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void onValueChanged() {
        this.pathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); ++i) {
            Content content = contentsBefore.get(i);
            // Only trim paths earlier in the group (contentsBefore) with type SIMULTANEOUSLY
            // apply; other types and later contents are skipped.
            if (!(content instanceof TrimPathContent)) continue;
            TrimPathContent trimPath = (TrimPathContent)content;
            if (trimPath.type != ShapeTrimPath.Type.SIMULTANEOUSLY) continue;
            this.trimPaths.addTrimPath(trimPath);
            // Adding itself to the trim path's listeners makes trim changes invalidate this cached
            // path too.
            trimPath.listeners.add(this);
        }
    }

    @Override
    public Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape returns the reset, empty path and marks it valid, so it is not rebuilt on
        // every call.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        this.path.set((Path)this.shape.getValue());
        this.path.setFillType(Path.FillType.EVEN_ODD);
        // Trimming runs on the copy in path, after the fill type is set, and never on the
        // animation's own value.
        this.trimPaths.applyTrimPaths(this.path);
        this.pathValid = true;
        return this.path;
    }
}
