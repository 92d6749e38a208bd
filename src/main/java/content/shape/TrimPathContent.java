package content.shape;

import app.animation.keyframe.BaseKeyframeAnimation;

import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the start, end and offset animations and forwards any of their changes to its own
 * listeners.
 */
public class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    public final BaseKeyframeAnimation<?, Float> start;
    public final BaseKeyframeAnimation<?, Float> end;
    public final BaseKeyframeAnimation<?, Float> offset;
    public final ShapeTrimPath.Type type;
    public final boolean hidden;
  public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
    this.hidden = trimPath.f;
    this.type = trimPath.b;
    this.start = trimPath.c.createAnimation();
    this.end = trimPath.d.createAnimation();
    this.offset = trimPath.e.createAnimation();
    layer.addAnimation(this.start);
    layer.addAnimation(this.end);
    layer.addAnimation(this.offset);
    this.start.listeners.add(this);
    this.end.listeners.add(this);
    this.offset.listeners.add(this);
  }

  @Override
  public void onValueChanged() {
    // Listeners are notified in registration order.
    for (int i = 0; i < this.listeners.size(); ++i) {
      this.listeners.get(i).onValueChanged();
    }
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {}
}
