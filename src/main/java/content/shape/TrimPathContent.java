package content.shape;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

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
    public final String name;
  public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
    this.name = trimPath.getName();
    this.hidden = trimPath.isHidden();
    this.type = trimPath.getType();
    this.start = trimPath.getStart().createAnimation();
    this.end = trimPath.getEnd().createAnimation();
    this.offset = trimPath.getOffset().createAnimation();
    layer.addAnimation(this.start);
    layer.addAnimation(this.end);
    layer.addAnimation(this.offset);
    this.start.addUpdateListener(this);
    this.end.addUpdateListener(this);
    this.offset.addUpdateListener(this);
  }

  @Override
  public void onValueChanged() {
    // Listeners are notified in registration order.
    for (int i = 0; i < this.listeners.size(); ++i) {
      this.listeners.get(i).onValueChanged();
    }
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {}
}
