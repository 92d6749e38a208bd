/*
 * Builds a set of keyframe animations for one layer transform (anchor, position, scale, rotation,
 * opacity, start and end opacity, skew and skew angle) from a Lottie model transform, and turns
 * their current values into an Android Matrix. The constructor creates each animation from the
 * model, or leaves it null when the model has none. addListener and addAnimationsToLayer attach
 * those same animations to a listener and to a layer. setValueCallback overrides one property, and
 * puts a StaticValueAnimation in place of a missing one. getMatrix and getMatrixForProgress both
 * reset and return the one shared matrix field, so each call overwrites what the previous call
 * returned.
 */
package app.animation.keyframe;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.Collections;

public class AnimatableTransform {
    /**
     * Reused output of getMatrix and getMatrixForProgress; callers get this same instance back,
     * not a copy.
     */
    public final Matrix matrix = new Matrix();
    @NonNull
    public BaseKeyframeAnimation<?, PointF> position;
    @NonNull
    public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    @NonNull
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
    @NonNull
    public BaseKeyframeAnimation<Float, Float> rotation;
    @NonNull
    public BaseKeyframeAnimation<Integer, Integer> opacity;
    @Nullable
    public FloatKeyframeAnimation skew;
    @Nullable
    public FloatKeyframeAnimation skewAngle;
    @Nullable
    public BaseKeyframeAnimation<?, Float> startOpacity;
    @Nullable
    public BaseKeyframeAnimation<?, Float> endOpacity;

    /**
     * Scratch matrices and a 9-float buffer for the skew step of getMatrix, allocated only when
     * the model had a skew at construction; getMatrix reads them only when skew is non-null.
     */
    public final Matrix skewMatrixX;
    public final Matrix skewMatrixY;
    public final Matrix skewMatrixZ;
    /**
     * Holds one 3x3 matrix in the row-major order Matrix.setValues expects: scaleX, skewX, transX,
     * skewY, scaleY, transY, then the three perspective entries.
     */
    public final float[] skewValues;

    /**
     * Each property gets the animation its model value creates, or null when the model value is
     * absent.
     */
    public AnimatableTransform(com.airbnb.lottie.model.animatable.AnimatableTransform transformData) {
        AnimatablePathValue anchorPointData = transformData.getAnchorPoint();
        this.anchorPoint = anchorPointData == null ? null : anchorPointData.createAnimation();
        AnimatableValue<PointF, PointF> positionData = transformData.getPosition();
        this.position = positionData == null ? null : positionData.createAnimation();
        AnimatableScaleValue scaleData = transformData.getScale();
        this.scale = scaleData == null ? null : scaleData.createAnimation();
        AnimatableFloatValue rotationData = transformData.getRotation();
        this.rotation = rotationData == null ? null : rotationData.createAnimation();
        AnimatableFloatValue skewData = transformData.getSkew();
        // Skew and skew angle are stored as FloatKeyframeAnimation because getMatrix reads them
        // through getFloatValue.
        this.skew = skewData == null ? null : (FloatKeyframeAnimation) skewData.createAnimation();
        if (this.skew != null) {
            this.skewMatrixX = new Matrix();
            this.skewMatrixY = new Matrix();
            this.skewMatrixZ = new Matrix();
            this.skewValues = new float[9];
        } else {
            skewMatrixX = null;
            skewMatrixY = null;
            skewMatrixZ = null;
            skewValues = null;
        }
        AnimatableFloatValue skewAngleData = transformData.getSkewAngle();
        this.skewAngle = skewAngleData == null ? null : (FloatKeyframeAnimation) skewAngleData.createAnimation();
        AnimatableIntegerValue opacityData = transformData.getOpacity();
        // With no opacity data the field keeps its default null.
        if (opacityData != null) {
            this.opacity = opacityData.createAnimation();
        }

        AnimatableFloatValue startOpacityData = transformData.getStartOpacity();
        if (startOpacityData != null) {
            this.startOpacity = startOpacityData.createAnimation();
        } else {
            this.startOpacity = null;
        }

        AnimatableFloatValue endOpacityData = transformData.getEndOpacity();
        if (endOpacityData != null) {
            this.endOpacity = endOpacityData.createAnimation();
        } else {
            this.endOpacity = null;
        }

    }

    /**
     * Registers one listener on every non-null animation, so a change in any transform property
     * reaches the same listener.
     */
    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        BaseKeyframeAnimation<Integer, Integer> opacityAnimation = this.opacity;
        if (opacityAnimation != null) {
            opacityAnimation.addUpdateListener(listener);
        }

        BaseKeyframeAnimation<?, Float> fadeAnimation = this.startOpacity;
        if (fadeAnimation != null) {
            fadeAnimation.addUpdateListener(listener);
        }

        fadeAnimation = endOpacity;
        if (fadeAnimation != null) {
            fadeAnimation.addUpdateListener(listener);
        }

        BaseKeyframeAnimation<PointF, PointF> anchorAnimation = this.anchorPoint;
        if (anchorAnimation != null) {
            anchorAnimation.addUpdateListener(listener);
        }

        BaseKeyframeAnimation positionAnimation = this.position;
        if (positionAnimation != null) {
            positionAnimation.addUpdateListener(listener);
        }

        BaseKeyframeAnimation<ScaleXY, ScaleXY> scaleAnimation = this.scale;
        if (scaleAnimation != null) {
            scaleAnimation.addUpdateListener(listener);
        }

        BaseKeyframeAnimation rotationAnimation = this.rotation;
        if (rotationAnimation != null) {
            rotationAnimation.addUpdateListener(listener);
        }

        FloatKeyframeAnimation skewAnimation = this.skew;
        if (skewAnimation != null) {
            skewAnimation.addUpdateListener(listener);
        }

        skewAnimation = this.skewAngle;
        if (skewAnimation != null) {
            skewAnimation.addUpdateListener(listener);
        }
    }

    /**
     * Attaches a callback to the property whose key is the given one (by identity). If anchor, position,
     * scale, rotation or opacity has no animation, a StaticValueAnimation carrying the callback
     * takes its place. Its default is the origin point, a new ScaleVector, 0 degrees or 100
     * respectively. Returns false when no branch applies.
     */
    public <T> boolean setValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        BaseKeyframeAnimation animation;
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            animation = this.anchorPoint;
            if (animation == null) {
                this.anchorPoint = new StaticValueAnimation(callback, new PointF());
                return true;
            }
        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            animation = this.position;
            if (animation == null) {
                this.position = new StaticValueAnimation(callback, new PointF());
                return true;
            }
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            animation = this.scale;
            if (animation == null) {
                this.scale = new StaticValueAnimation(callback, new ScaleXY());
                return true;
            }
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            animation = this.rotation;
            if (animation == null) {
                this.rotation = new StaticValueAnimation(callback, 0f);
                return true;
            }
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            animation = this.opacity;
            if (animation == null) {
                this.opacity = new StaticValueAnimation(callback, 100);
                return true;
            }
        } else if (property == LottieProperty.TRANSFORM_START_OPACITY && startOpacity != null) {
            if (startOpacity == null) {
                this.startOpacity = new StaticValueAnimation(callback, 100);
                return true;
            }
            animation = startOpacity;
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY && endOpacity != null) {
            if (endOpacity == null) {
                this.endOpacity = new StaticValueAnimation(callback, 100);
                return true;
            }
            animation = endOpacity;
        } else if (property == LottieProperty.TRANSFORM_SKEW && this.skew != null) {
            if (this.skew == null) {
                this.skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(0f)));
            }
            animation = this.skew;
        } else {
            if (property != LottieProperty.TRANSFORM_SKEW_ANGLE || this.skewAngle == null) {
                return false;
            }
            if (this.skewAngle == null) {
                this.skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(0f)));
            }
            animation = this.skewAngle;
        }
        // Reached only when the property already had an animation; the callback is set on that
        // existing animation instead of replacing it.
        animation.setValueCallback(callback);
        return true;
    }

    /**
     * Rebuilds the matrix from current values with pre-operations, so a point is transformed in
     * reverse call order: minus anchor, then scale, skew, rotation, then position. Example: anchor
     * (50,50), position (100,100), scale 2, no rotation or skew maps (60,50) to (10,0), then
     * (20,0), then (120,100).
     */
    public Matrix getMatrix() {
        float skewX;
        this.matrix.reset();
        BaseKeyframeAnimation<?, PointF> positionAnimation = this.position;
        if (positionAnimation != null) {
            PointF positionValue = positionAnimation.getValue();
            // A zero translation or rotation is skipped because it would leave the matrix
            // unchanged.
            if (positionValue.x != 0.0f || positionValue.y != 0.0f) {
                this.matrix.preTranslate(positionValue.x, positionValue.y);
            }
        }

        BaseKeyframeAnimation rotationAnimation = this.rotation;
        if (rotationAnimation != null) {
            // A StaticValueAnimation yields its Float through getValue; any other rotation
            // animation must be a FloatKeyframeAnimation, or the cast throws ClassCastException.
            // The variable skewX here holds rotation degrees, and the skew block below reuses it.
            if (rotationAnimation instanceof StaticValueAnimation) {
                skewX = ((Float) rotationAnimation.getValue()).floatValue();
            } else {
                skewX = ((FloatKeyframeAnimation) rotationAnimation).getFloatValue();
            }

            if (skewX != 0.0f) {
                this.matrix.preRotate(skewX);
            }
        }

        // Skew is built as X, then a shear Y, then Z, where Z undoes the rotation X. That makes
        // the shear act along the direction set by skewAngle.
        if (this.skew != null) {
            if (this.skewAngle == null) {
                skewX = 0.0f;
            } else {
                // cos(90 - angle) is sin(angle) and the line below gives cos(angle). Example:
                // skewAngle 90 gives skewX 1 and skewY 0, so X and Z become identity. Without a
                // skewAngle the pair is 0 and 1, a quarter-turn and its inverse.
                skewX = (float) Math.cos(Math.toRadians(-this.skewAngle.getFloatValue() + 90.0f));
            }

            float skewY = this.skewAngle == null ? 1.0f : (float) Math.sin(Math.toRadians(
                    -this.skewAngle.getFloatValue() + 90.0f));

            // Shear factor; skew 45 gives tan 1, so with skewAngle 90 the point (2,0) becomes
            // (2,2).
            float tan = (float) Math.tan(Math.toRadians((double) this.skew.getFloatValue()));

            // The buffer is zeroed before each fill because each matrix sets only five entries. An
            // entry left from the previous matrix, such as index 1 from X, would otherwise leak
            // into the next one.
            resetSkewValues();
            float[] values = this.skewValues;
            values[0] = skewX;
            values[1] = skewY;
            values[3] = -skewY;
            values[4] = skewX;
            values[8] = 1.0f;
            this.skewMatrixX.setValues(values);
            resetSkewValues();
            values = this.skewValues;
            values[0] = 1.0f;
            values[3] = tan;
            values[4] = 1.0f;
            values[8] = 1.0f;
            this.skewMatrixY.setValues(values);
            resetSkewValues();
            values = this.skewValues;
            values[0] = skewX;
            values[1] = -skewY;
            values[3] = skewY;
            values[4] = skewX;
            values[8] = 1.0f;
            this.skewMatrixZ.setValues(values);
            // Composes Z * Y * X into skewMatrixZ, then applies it after rotation in point order.
            this.skewMatrixY.preConcat(this.skewMatrixX);
            this.skewMatrixZ.preConcat(this.skewMatrixY);
            this.matrix.preConcat(this.skewMatrixZ);
        }

        BaseKeyframeAnimation<ScaleXY, ScaleXY> scaleAnimation = this.scale;
        if (scaleAnimation != null) {
            ScaleXY scaleValue = scaleAnimation.getValue();
            // Scale exactly (1,1) applies only the anchor and returns early. The matrix is the
            // same as on the fall-through path, which would just add a unit preScale.
            if (scaleValue.getScaleX() == 1.0f) {
                if (scaleValue.getScaleY() == 1.0f) {
                    BaseKeyframeAnimation<PointF, PointF> anchorAnimation = this.anchorPoint;
                    if (anchorAnimation != null) {
                        PointF anchorValue = anchorAnimation.getValue();
                        if (anchorValue.x != 0.0f || anchorValue.y != 0.0f) {
                            this.matrix.preTranslate(-anchorValue.x, -anchorValue.y);
                        }
                    }

                    return this.matrix;
                }
            }

            this.matrix.preScale(scaleValue.getScaleX(), scaleValue.getScaleY());
        }

        BaseKeyframeAnimation<PointF, PointF> anchorAnimation = this.anchorPoint;
        if (anchorAnimation != null) {
            PointF anchorValue = anchorAnimation.getValue();
            if (anchorValue.x != 0.0f || anchorValue.y != 0.0f) {
                this.matrix.preTranslate(-anchorValue.x, -anchorValue.y);
            }
        }

        return this.matrix;
    }

    /**
     * Interpolates the transform from identity at progress 0 to full values at 1, each property
     * scaled by curProgress. Example: progress 0.5, position (40,0), scale (4,1), rotation 90
     * gives translate (20,0), scale (2,1) and rotate 45 degrees about the anchor.
     */
    public Matrix getMatrixForProgress(float curProgress) {
        BaseKeyframeAnimation<?, PointF> baseKeyframeAnimation = this.position;
        PointF pointFPosition;
        if (baseKeyframeAnimation == null) {
            pointFPosition = null;
        } else {
            pointFPosition = baseKeyframeAnimation.getValue();
        }

        BaseKeyframeAnimation<ScaleXY, ScaleXY> scaleAnimation = this.scale;
        ScaleXY scaleValue = scaleAnimation == null ? null : scaleAnimation.getValue();
        this.matrix.reset();
        if (pointFPosition != null) {
            // Position moves linearly with progress; at 0 the translation is (0,0).
            this.matrix.preTranslate(pointFPosition.x * curProgress, pointFPosition.y * curProgress);
        }

        if (scaleValue != null) {
            Matrix matrix = this.matrix;
            // Scale is raised to the power of progress, so it grows geometrically: at 0 any scale
            // becomes 1, and 4 at progress 0.5 becomes 2.
            double baseScaleX = scaleValue.getScaleX();
            double exponent = curProgress;
            matrix.preScale((float) Math.pow(baseScaleX, exponent), (float) Math.pow(scaleValue.getScaleY(), exponent));
        }

        BaseKeyframeAnimation rotationAnimation = this.rotation;
        if (rotationAnimation != null) {
            // Rotation is read straight from getValue, so any rotation animation whose value is a
            // Float works here.
            float floatValue = ((Float) rotationAnimation.getValue()).floatValue();
            BaseKeyframeAnimation<PointF, PointF> anchorAnimation = this.anchorPoint;
            PointF anchorValue = anchorAnimation == null ? null : anchorAnimation.getValue();
            Matrix matrix2 = this.matrix;
            // Unlike getMatrix, the anchor serves only as the rotation pivot; without an anchor
            // the pivot is (0,0).
            float degrees = floatValue * curProgress;
            float pivotY = 0.0f;
            float pivotX = anchorValue == null ? 0.0f : anchorValue.x;
            if (anchorValue != null) {
                pivotY = anchorValue.y;
            }

            matrix2.preRotate(degrees, pivotX, pivotY);
        }

        return this.matrix;
    }

    /**
     * Passes each of the nine animations to the layer, in the same order addListener registers
     * them.
     */
    public void addAnimationsToLayer(BaseLayer baseLayer) {
        baseLayer.addAnimation(this.opacity);
        baseLayer.addAnimation(this.startOpacity);
        baseLayer.addAnimation(this.endOpacity);
        baseLayer.addAnimation(this.anchorPoint);
        baseLayer.addAnimation(this.position);
        baseLayer.addAnimation(this.scale);
        baseLayer.addAnimation(this.rotation);
        baseLayer.addAnimation(this.skew);
        baseLayer.addAnimation(this.skewAngle);
    }

    /**
     * Clears all nine entries of skewValues; it must be called only when skew existed at
     * construction, since the buffer is otherwise null.
     */
    public final void resetSkewValues() {
        for (int i = 0; i < 9; i++) {
            this.skewValues[i] = 0f;
        }
    }
}
