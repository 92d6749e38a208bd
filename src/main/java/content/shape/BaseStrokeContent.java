/*
 * Turns a stroke's animatable values into keyframe animations and strokes the combined paths of
 * the path contents that come before it. The constructor fixes cap, join and miter on the paint
 * and creates one animation per value. It hooks each non-null animation to the layer and to this
 * listener, so any value change invalidates the drawable. setContents must run before drawing,
 * because it fills pathContents. draw and getBounds then rebuild the shared path through getPath.
 * Value callbacks can replace opacity and width at run time.
 */
package content.shape;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Strokes the paths of the path contents listed before it, with its width, opacity (percent),
 * cap, join and dash pattern. Subclasses set the paint's color before drawing.
 */
public abstract class BaseStrokeContent
        implements BaseKeyframeAnimation.AnimationListener, KeyPathElementContent, DrawingContent {
    /**
     * One paint is reused for every draw; its alpha, width and path effect are set again on each
     * call.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final LottieDrawable lottieDrawable;
    public final BaseKeyframeAnimation<?, Integer> opacityAnimation;
    public final BaseKeyframeAnimation<?, Float> widthAnimation;
    public final List<BaseKeyframeAnimation<?, Float>> dashPatternAnimations = new ArrayList<>();
    @Nullable
    public final BaseKeyframeAnimation<?, Float> dashOffsetAnimation;
    /**
     * Filled only by setContents and empty until then, so a draw before that call strokes nothing.
     */
    public final List<PathContent> pathContents = new ArrayList<>();
    /**
     * getPath reuses this single instance, so each call overwrites the path returned by the one
     * before.
     */
    public final Path path = new Path();

    public BaseStrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
            float miterLimit, AnimatableIntegerValue opacity, AnimatableFloatValue width,
            List<AnimatableFloatValue> dashPattern, @Nullable AnimatableFloatValue dashOffset) {
        this.lottieDrawable = lottieDrawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        dashOffsetAnimation = dashOffset == null ? null : dashOffset.createAnimation();
        for (AnimatableFloatValue value : dashPattern) {
            dashPatternAnimations.add(value.createAnimation());
        }
        List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>(dashPatternAnimations);
        animations.add(opacityAnimation);
        animations.add(widthAnimation);
        // dashOffsetAnimation may be null here; the null check in the loop below keeps it from
        // being registered.
        animations.add(dashOffsetAnimation);
        for (BaseKeyframeAnimation<?, ?> animation : animations) {
            if (animation != null) {
                layer.addAnimation(animation);
                animation.addUpdateListener(this);
            }
        }
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Clearing first makes a repeated call replace the list instead of adding duplicates.
        pathContents.clear();
        // Only contents listed before this one are stroked. Contents that are not PathContent,
        // such as fills, are skipped.
        for (Content content : contentsBefore) {
            if (content instanceof PathContent) {
                pathContents.add((PathContent) content);
            }
        }
    }

    /** The paths in the parent's space. */
    public Path getPath(Matrix parentMatrix) {
        path.reset();
        for (PathContent content : pathContents) {
            path.addPath(content.getPath(), parentMatrix);
        }
        return path;
    }

    /**
     * Alpha is the parent's alpha times the opacity, e.g. 255 at 50% gives 127. An odd dash
     * pattern is read twice, so 4 gives dash 4, gap 4.
     */
    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int alpha) {
        paint.setAlpha(MiscUtils.clamp((int) (alpha * opacityAnimation.getValue() / 100f), 0, 255));
        // mapRadius(1f) gives the matrix's scale, so a width of 2 under a uniform 3x scale strokes
        // 6 pixels wide.
        paint.setStrokeWidth(widthAnimation.getValue() * parentMatrix.mapRadius(1f));
        int count = dashPatternAnimations.size();
        if (count == 0) {
            paint.setPathEffect(null);
        } else {
            // DashPathEffect needs an even number of intervals. An odd count is therefore doubled
            // through i % count, so values a, b, c become a, b, c, a, b, c.
            float[] intervals = new float[count % 2 == 0 ? count : 2 * count];
            for (int i = 0; i < intervals.length; i++) {
                intervals[i] = dashPatternAnimations.get(i % count).getValue() * parentMatrix.mapRadius(1f);
            }
            float phase = dashOffsetAnimation == null ? 0f : dashOffsetAnimation.getValue();
            paint.setPathEffect(new DashPathEffect(intervals, phase));
        }
        canvas.drawPath(getPath(parentMatrix), paint);
    }

    /** The bounds of the paths, widened by half the stroke on each side. */
    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        getPath(parentMatrix).computeBounds(outBounds, false);
        // Half of the scaled stroke width; for example, width 4 under scale 2 widens each side by
        // 4.
        float halfWidth = widthAnimation.getValue() * parentMatrix.mapRadius(1f) / 2f;
        outBounds.inset(-halfWidth, -halfWidth);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    /** OPACITY and STROKE_WIDTH take the callback; other properties are the subclass's. */
    @Override
    @SuppressWarnings("unchecked")
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // Properties are matched by identity against the LottieProperty constants; any other
        // property leaves both animations unchanged.
        if (property == LottieProperty.OPACITY) {
            ((BaseKeyframeAnimation<?, T>) opacityAnimation).setValueCallback(callback);
        } else if (property == LottieProperty.STROKE_WIDTH) {
            ((BaseKeyframeAnimation<?, T>) widthAnimation).setValueCallback(callback);
        }
    }
}
