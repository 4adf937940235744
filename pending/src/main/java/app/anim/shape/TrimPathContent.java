/*
 * Holds one trim setting: start, end and offset float animations plus a trim type. A change in any
 * of the three is passed on to every registered listener, such as a GroupPathContent that
 * collected this trim. setContents ignores neighbouring content.
 */
package app.anim.shape;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

import app.anim.keyframe.FloatAnimation;
import app.anim.keyframe.KeyframeAnimation;

public final class TrimPathContent implements Content, KeyframeAnimation.AnimationListener {
  public final boolean hidden;
  public final ShapeTrimPath.Type type;
  public final FloatAnimation startAnimation;
  public final FloatAnimation endAnimation;
  public final FloatAnimation offsetAnimation;
  public final ArrayList<KeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

  public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
    // Fails with NullPointerException on a null trim before any field is read.
    trimPath.getClass();
    hidden = trimPath.e;
    type = trimPath.a;

    startAnimation = (FloatAnimation) trimPath.b.j();
    endAnimation = (FloatAnimation) trimPath.c.j();
    offsetAnimation = (FloatAnimation) trimPath.d.j();

    layer.g(startAnimation);
    layer.g(endAnimation);
    layer.g(offsetAnimation);

    // All three animations report to this object, which then forwards to listeners.
    startAnimation.addUpdateListener(this);
    endAnimation.addUpdateListener(this);
    offsetAnimation.addUpdateListener(this);
  }

  @Override
  public void setContents(List<Content> content, List<Content> content1) {
    // no-op.
  }

  @Override
  public void onValueChanged() {
    for (int i = 0; i < listeners.size(); i++) {
      // Listeners are called in the order they were added, and one added twice is called twice.
      listeners.get(i).onValueChanged();
    }
  }

  public void addListener(KeyframeAnimation.AnimationListener listener) {
    listeners.add(listener);
  }
}
