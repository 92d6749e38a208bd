/*
 * Lottie repeater content. absorbContents moves every content before it in the list into a
 * ContentGroup, and draw and getPath then render that group once per copy. Copy i uses the
 * repeater transform at progress i + offset, and its opacity is interpolated from start to end.
 * The copies, offset and transform animations are registered on the layer and invalidate the
 * drawable when they change. absorbContents must run before draw, getPath, getBounds or
 * setContents, because those all dereference repeaterPath.
 */
package content.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import app.animation.keyframe.AnimatableTransform;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.animation.content.KeyPathElementContent;

public class RepeaterContent
implements DrawingContent, PathContent, GreedyContent, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final LottieDrawable lottieDrawable;
    public final BaseLayer layer;
    public final String name;
    public final boolean hidden;
    public final BaseKeyframeAnimation<Float, Float> copies;
    public final BaseKeyframeAnimation<Float, Float> offset;
    public final AnimatableTransform transform;
    /**
     * Null until absorbContents builds it from the contents that preceded this repeater.
     */
    public ContentGroup repeaterPath;

    public RepeaterContent(LottieDrawable lottieDrawable, BaseLayer layer, Repeater repeater) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        this.name = repeater.getName();
        this.hidden = repeater.isHidden();
        this.copies = repeater.getCopies().createAnimation();
        layer.addAnimation(this.copies);
        this.copies.addUpdateListener(this);
        this.offset = repeater.getOffset().createAnimation();
        layer.addAnimation(this.offset);
        this.offset.addUpdateListener(this);
        this.transform = new AnimatableTransform(repeater.getTransform());
        this.transform.addAnimationsToLayer(layer);
        this.transform.addListener(this);
    }

    @Override
    public <T> void addValueCallback(T t, @Nullable LottieValueCallback<T> callback) {
        // Transform properties are checked first; if the transform accepts the callback, copies
        // and offset are left unchanged.
        if (this.transform.setValueCallback(t, callback)) {
            return;
        }
        if (t == LottieProperty.REPEATER_COPIES) {
            // Raw casts are needed because the generic T is matched against the Float-typed
            // animations.
            this.copies.setValueCallback((LottieValueCallback) callback);
        } else if (t == LottieProperty.REPEATER_OFFSET) {
            this.offset.setValueCallback((LottieValueCallback) callback);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int alpha) {
        // copies is a float but the loop truncates it: 3.7 gives three copies (i = 2, 1, 0), while
        // the opacity fraction still divides by 3.7.
        float copies = this.copies.getValue().floatValue();
        float offset = this.offset.getValue().floatValue();
        // Opacity values are on a 0–100 scale and are divided down to 0–1.
        float startOpacity = this.transform.startOpacity.getValue().floatValue() / 100.0f;
        float endOpacity = this.transform.endOpacity.getValue().floatValue() / 100.0f;
        // Copies are drawn from the highest index down, so copy 0 is drawn last and ends up on
        // top.
        for (int i = (int) copies - 1; i >= 0; --i) {
            // The matrix is reset from the parent each pass, so per-copy transforms do not build
            // up across iterations.
            this.matrix.set(parentMatrix);
            float offsetScale = i;
            // With offset 0.5, copy 2 uses the transform at progress 2.5.
            this.matrix.preConcat(this.transform.getMatrixForProgress(offsetScale + offset));
            // Example: copies 4, start 1.0, end 0.2, i = 2 gives fraction 0.5 and opacity 0.6;
            // with alpha 255 the copy draws at 153.
            float iterationOpacity = MiscUtils.lerp(startOpacity, endOpacity, offsetScale / copies);
            this.repeaterPath.draw(canvas, this.matrix, (int) (iterationOpacity * (float) alpha));
        }
    }

    @Override
    public void onValueChanged() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Forwarded to the absorbed group.
        this.repeaterPath.setContents(contentsBefore, contentsAfter);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        this.repeaterPath.getBounds(outBounds, parentMatrix, applyParents);
    }

    @Override
    public void absorbContents(ListIterator<Content> contentsIterator) {
        // Only the first call absorbs; later calls return at once.
        if (this.repeaterPath != null) {
            return;
        }
        // Walks backward until previous() returns this repeater, leaving the cursor just before
        // it. If the repeater is absent, the walk stops at the list start and nothing is
        // collected.
        do {
            if (!contentsIterator.hasPrevious()) break;
        } while (contentsIterator.previous() != this);
        ArrayList<Content> contents = new ArrayList<>();
        while (contentsIterator.hasPrevious()) {
            contents.add(contentsIterator.previous());
            // Each preceding content is removed from the shared list, so only the repeater's group
            // renders it afterwards.
            contentsIterator.remove();
        }
        // Items were gathered in reverse; for [A, B, R] the loop yields B, A, and reversing
        // restores A, B.
        Collections.reverse(contents);
        this.repeaterPath = new ContentGroup(this.lottieDrawable, this.layer, "Repeater", this.hidden, contents, null);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        // The group's path is taken once and added once per copy.
        Path contentPath = this.repeaterPath.getPath();
        this.path.reset();
        float copies = this.copies.getValue().floatValue();
        float offset = this.offset.getValue().floatValue();
        for (int i = (int) copies - 1; i >= 0; --i) {
            // Unlike draw, this sets the matrix from the transform alone with no parent matrix, so
            // the path is in the repeater's own space.
            this.matrix.set(this.transform.getMatrixForProgress(i + offset));
            this.path.addPath(contentPath, this.matrix);
        }
        return this.path;
    }
}
