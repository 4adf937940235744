/*
 * Strokes a shape in a color read from a keyframe animation. It hands the stroke's cap, join and
 * other stroke values to BaseStrokeContent, whose draw does the stroking. draw returns at once
 * when the stroke is hidden. Otherwise it sets the paint color from the current keyframe and
 * progress, and applies an optional color filter from a value callback. addValueCallback sends
 * color callbacks to the color animation itself, and swaps a separate CallbackAnimation for filter
 * callbacks.
 */
package app.anim.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;

import app.anim.keyframe.CallbackAnimation;
import app.anim.keyframe.ColorAnimation;
import app.keyframe.ValueCallback2;

/** Strokes a {@link Path} {@link Drawable} with a color and width. */
public final class StrokeContent extends BaseStrokeContent {
  public final String name;

  public final ColorAnimation colorAnimation;
  public CallbackAnimation colorCallback;
  public final BaseLayer layer;
  public final boolean hidden;

  public StrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeStroke stroke) {
    super(
        lottieDrawable,
        layer,
        stroke.g.toPaintCap(),
        stroke.h.toPaintJoin(),
        stroke.i,
        stroke.e,
        stroke.f,
        stroke.c,
        stroke.b);
    this.layer = layer;
    name = stroke.a_5;
    hidden = stroke.j;

    colorAnimation = (ColorAnimation) stroke.d.j();
    // Listening here lets each color change reach onValueChanged in the base content.
    colorAnimation.addUpdateListener(this);
    layer.g(colorAnimation);
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }

    // The color is recomputed on every draw from the current keyframe and progress, so the paint
    // matches the animation time before super.draw uses it.
    int color = colorAnimation.getIntValue(colorAnimation.getCurrentKeyframe(), colorAnimation.getInterpolatedProgress());
    paint.setColor(color);

    if (colorCallback != null) {
      // The callback's value must be a ColorFilter, or this cast throws.
      paint.setColorFilter((ColorFilter) colorCallback.getValue());
    }

    super.draw(canvas, parentMatrix, parentAlpha);
  }

  @Override
  public void addValueCallback(
      ValueCallback2 callback, Object property) {
    // The base class handles its own properties first, so a color or filter property is seen by
    // both.
    super.addValueCallback(callback, property);
    if (property == LottieProperty.b) {
      // Color callbacks go straight into the existing color animation, and no extra animation is
      // created.
      colorAnimation.setValueCallback(callback);
    } else if (property == LottieProperty.K) {
      if (colorCallback != null) {
        // The previous filter animation is passed to layer.q before it is replaced.
        layer.q(colorCallback);
      }

      if (callback == null) {
        // A null callback simply drops the filter animation.
        colorCallback = null;
      } else {
        colorCallback = new CallbackAnimation<>(callback, null);
        colorCallback.addUpdateListener(this);
        layer.g(colorCallback);
      }
    }
  }
}
