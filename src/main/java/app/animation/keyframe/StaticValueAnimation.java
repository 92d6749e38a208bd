/*
 * Supplies a keyframe animation that has one fixed value and takes every output from its value
 * callback. The fixed value is handed in as both start and end, and the stored progress is handed
 * through unchanged.
 */
package app.animation.keyframe;

import androidx.annotation.Nullable;

import java.util.Collections;

import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

public class StaticValueAnimation<K, A> extends ValueCallbackKeyframeAnimation<K, A> {

    public final A staticValue;

    public StaticValueAnimation(LottieValueCallback<A> valueCallback, @Nullable A value) {
        super(valueCallback, value);
        this.valueCallback = valueCallback;
        this.staticValue = value;
    }

    @Override
    public A getValue() {
        // Frame 0, fixed start and end values, and the current progress in all three progress
        // slots; the callback alone decides the result.
        return this.valueCallback.getValueInternal(0, 0.f, this.staticValue, this.staticValue, progress, progress, progress);
    }

    public float getMaxProgress() {
        return 1f;
    }

    /**
     * Every keyframe resolves to the same callback result.
     */
    public A getValueForKeyframe(Keyframe<K> keyframe, float scaledProgress) {
        return getValue();
    }

    @Override
    public void notifyListeners() {
        if (this.valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }
}
