package content.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import app.animation.keyframe.AnimatableTransform;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Contents drawn together under the group's transform (none when it is null). The first content
 * listed is drawn last, on top. The drawable and layer are those the contents already belong to.
 */
public class ContentGroup implements DrawingContent, PathContent {
    public final String name;
    public final boolean hidden;
    public final List<Content> contents;
    public final AnimatableTransform transform;
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final RectF contentBounds = new RectF();

    public ContentGroup(LottieDrawable lottieDrawable, BaseLayer layer, String name, boolean hidden,
            List<Content> contents, AnimatableTransform transform) {
        this.name = name;
        this.hidden = hidden;
        this.contents = contents;
        this.transform = transform;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Each content gets what comes before it (outside the group, then the group's earlier
     * contents) and what comes after it (the group's later contents, then outside).
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contents.size(); i++) {
            List<Content> before = new ArrayList<>(contentsBefore);
            before.addAll(contents.subList(0, i));
            List<Content> after = new ArrayList<>(contents.subList(i + 1, contents.size()));
            after.addAll(contentsAfter);
            contents.get(i).setContents(before, after);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int alpha) {
        if (hidden) {
            return;
        }
        setMatrix(parentMatrix);
        for (int i = contents.size() - 1; i >= 0; i--) {
            if (contents.get(i) instanceof DrawingContent) {
                ((DrawingContent) contents.get(i)).draw(canvas, matrix, alpha);
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        setMatrix(parentMatrix);
        outBounds.setEmpty();
        for (Content content : contents) {
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).getBounds(contentBounds, matrix, applyParents);
                outBounds.union(contentBounds);
            }
        }
    }

    /** The paths of the contents under the group's transform; an empty path when hidden. */
    @Override
    public Path getPath() {
        path.reset();
        if (hidden) {
            return path;
        }
        setMatrix(null);
        for (Content content : contents) {
            if (content instanceof PathContent) {
                path.addPath(((PathContent) content).getPath(), matrix);
            }
        }
        return path;
    }

    public void setMatrix(Matrix parentMatrix) {
        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());
        }
    }
}
