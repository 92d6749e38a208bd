/*
 * Lottie stroke content for a solid-color stroke. BaseStrokeContent handles cap, join, miter
 * limit, opacity, width and dashes. This class adds the color animation, kept in the field
 * opacity, and an optional color filter from a value callback. draw writes both into the paint on
 * each call before delegating; hidden strokes draw nothing.
 */
package content.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import app.animation.keyframe.StaticValueAnimation;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ShapeStroke;

import com.airbnb.lottie.value.LottieValueCallback;

public class StrokeContent
extends BaseStrokeContent {
    public final String name;
    public final BaseLayer layer;
    public final boolean hidden;
    /**
     * Created from stroke.getColor(), so it supplies the paint color.
     */
    public final BaseKeyframeAnimation<Integer, Integer> opacity;
    @Nullable
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public StrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeStroke stroke) {
        // The superclass receives cap and join converted to Paint values, plus miter limit,
        // opacity, width, dash pattern and dash offset.
        super(lottieDrawable, layer, stroke.getCapType().toPaintCap(), stroke.getJoinType().toPaintJoin(), stroke.getMiterLimit(), stroke.getOpacity(), stroke.getWidth(), stroke.getLineDashPattern(), stroke.getDashOffset());
        this.layer = layer;
        this.name = stroke.getName();
        this.hidden = stroke.isHidden();
        this.opacity = stroke.getColor().createAnimation();
        this.opacity.addUpdateListener(this);
        layer.addAnimation(this.opacity);
    }

    @Override
    public <T> void addValueCallback(T t, @Nullable LottieValueCallback<T> callback) {
        // The superclass gets first pick of the property; stroke color and color filter are then
        // checked here.
        super.addValueCallback(t, callback);
        if (t == LottieProperty.STROKE_COLOR) {
            this.opacity.setValueCallback((LottieValueCallback) callback);
        } else if (t == LottieProperty.COLOR_FILTER) {
            if (this.colorFilterAnimation != null) {
                // Any previous filter animation is taken off the layer before it is replaced or
                // cleared.
                this.layer.removeAnimation(this.colorFilterAnimation);
            }
            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                // Wrapping the callback in StaticValueAnimation lets the layer drive it like any
                // other animation.
                this.colorFilterAnimation = new StaticValueAnimation<ColorFilter, ColorFilter>((LottieValueCallback<ColorFilter>) callback, null);
                this.colorFilterAnimation.addUpdateListener(this);
                this.layer.addAnimation(this.colorFilterAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int alpha) {
        if (this.hidden) {
            return;
        }
        Paint paint = this.paint;
        // Assumes a ColorKeyframeAnimation. The color is interpolated within the current
        // keyframe.
        ColorKeyframeAnimation colorAnimation = (ColorKeyframeAnimation) this.opacity;
        // getIntValue yields the ARGB color interpolated for the current keyframe.
        paint.setColor(colorAnimation.getIntValue());
        if (this.colorFilterAnimation != null) {
            // The filter is re-read from its animation on each draw.
            this.paint.setColorFilter(this.colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, alpha);
    }

    @Override
    public String getName() {
        return this.name;
    }
}
