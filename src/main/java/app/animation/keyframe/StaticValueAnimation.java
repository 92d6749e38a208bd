package app.animation.keyframe;

import androidx.annotation.Nullable;

import java.util.Collections;

import value.Keyframe;
import value.ValueCallback;

/**
 * Animation with no keyframes. Its value always comes from the callback, fed one fixed value.
 */
public class StaticValueAnimation<K, A> extends BaseKeyframeAnimation<K, A> {

    public final A staticValue;

    public StaticValueAnimation(ValueCallback<A> valueCallback, @Nullable A value) {
        super(Collections.emptyList());
        this.valueCallback = valueCallback;
        this.staticValue = value;
    }

    @Override
    public A getValue() {
        // Requires a callback. The fixed value is passed as both start and end, and the current
        // progress fills every progress argument.
        return this.valueCallback.getValueInternal(0, 0.f, this.staticValue, this.staticValue, progress, progress, progress);
    }

    @Override
    public float getMaxProgress() {
        return 1f;
    }

    @Override
    public A getValueForKeyframe(Keyframe<K> keyframe, float scaledProgress) {
        return getValue();
    }

    /**
     * Listeners are notified only once a callback is set.
     */
    @Override
    public void notifyListenersIfValid() {
        if (this.valueCallback != null) {
            super.notifyListenersIfValid();
        }
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }
}
