package content.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import app.animation.keyframe.BaseKeyframeAnimation;
import app.animation.keyframe.IntegerKeyframeAnimation;
import app.animation.keyframe.StaticValueAnimation;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ShapeStroke;

import value.ValueCallback;

/**
 * Sets the stroke color and optional color filter on the paint; the base class draws the stroke.
 */
public class StrokeContent
extends BaseStrokeContent {
    public final String name;
    public final BaseLayer layer;
    public final boolean hidden;
    public final BaseKeyframeAnimation<Integer, Integer> opacity;
    @Nullable
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public StrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeStroke stroke) {
        // Cap and join are converted to Paint equivalents before reaching the base.
        super(lottieDrawable, layer, stroke.g.toPaintCap(), stroke.h.toPaintJoin(), stroke.i, stroke.e, stroke.f, stroke.c, stroke.b);
        this.layer = layer;
        this.name = stroke.a_5;
        this.hidden = stroke.j;
        this.opacity = stroke.d.createAnimation();
        this.opacity.listeners.add(this);
        layer.addAnimation(this.opacity);
    }

    @Override
    public <T> void addValueCallback(T t, @Nullable ValueCallback<T> callback) {
        // The base handles its own properties first; this class then checks color and filter.
        super.addValueCallback(t, callback);
        if (t == LottieProperty.STROKE_COLOR) {
            this.opacity.valueCallback = (ValueCallback) callback;
        } else if (t == LottieProperty.COLOR_FILTER) {
            // The previous filter animation is detached from the layer before being replaced or
            // cleared.
            if (this.colorFilterAnimation != null) {
                this.layer.removeAnimation(this.colorFilterAnimation);
            }
            // A null callback removes the filter animation.
            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation = new StaticValueAnimation<ColorFilter, ColorFilter>((ValueCallback<ColorFilter>) callback, null);
                this.colorFilterAnimation.listeners.add(this);
                this.layer.addAnimation(this.opacity);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int alpha) {
        // Hidden strokes skip drawing entirely, including the base draw.
        if (this.hidden) {
            return;
        }
        Paint paint = this.paint;
        // Assumes an IntegerKeyframeAnimation. The color is interpolated within the current
        // keyframe.
        IntegerKeyframeAnimation colorAnimation = (IntegerKeyframeAnimation) this.opacity;
        paint.setColor(colorAnimation.getIntValue(colorAnimation.getCurrentKeyframe(), colorAnimation.getInterpolatedCurrentKeyframeProgress()));
        if (this.colorFilterAnimation != null) {
            this.paint.setColorFilter(this.colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, alpha);
    }

    @Override
    public String getName() {
        return this.name;
    }
}
