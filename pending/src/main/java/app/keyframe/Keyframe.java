/*
 * Holds one animation keyframe: a start and end value, the frame where it begins, an optional end
 * frame, and either one interpolator or separate x and y interpolators. getStartProgress and
 * getEndProgress turn those frames into fractions using the composition's k and l fields, and they
 * cache the results in startProgress and endProgress. Keyframes built without a composition always
 * span progress 0 to 1, and isStatic reports when no interpolator was supplied.
 */
package app.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import app.model.shape.GradientColor;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
  public final Interpolator interpolator;
  public final float startFrame;

  @Nullable public Float endFrame;

  public final T startValue;
  public T endValue;

  public float startValueFloat = -3.9876458E06F;
  public float endValueFloat = -3.9876458E06F;

  public int startValueInt = 784923401;
  public int endValueInt = 784923401;

  /**
   * Float.MIN_VALUE marks a progress that has not been computed yet; the getters fill these in on
   * the first call and reuse them afterwards.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;

  @Nullable public PointF startPoint = null;
  @Nullable public PointF endPoint = null;

  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;
  public final LottieComposition composition;

  /**
   * The values are cast to T without a check. interpolator and endFrame are left null, so
   * getEndProgress gives 1 whenever composition is set.
   */
  public Keyframe(LottieComposition composition, @Nullable Object startValue, @Nullable Object endValue,
      Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
    this.composition = composition;
    this.startValue = (T) startValue;
    this.endValue = (T) endValue;
    interpolator = null;
    this.yInterpolator = yInterpolator;
    this.xInterpolator = xInterpolator;
    this.startFrame = startFrame;
    endFrame = null;
  }

  public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
      Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    yInterpolator = null;
    xInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  // Constructor for only StartValue
  public Keyframe(T value) {
    // A null composition makes getStartProgress return 0 and getEndProgress return 1, and with all
    // three interpolators null, isStatic returns true.
    composition = null;
    startValue = value;
    endValue = value;
    interpolator = null;
    yInterpolator = null;
    xInterpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

    public Keyframe(LottieComposition composition, PointF startValue, PointF endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame,
                        @Nullable Float endFrame) {
      this.composition = composition;
      this.startValue = (T) startValue;
      this.endValue = (T) endValue;
      this.interpolator = interpolator;
      this.yInterpolator = yInterpolator;
      this.xInterpolator = xInterpolator;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
  }

  public Keyframe(GradientColor startValue, GradientColor endValue) {
    composition = null;
    this.startValue = (T) startValue;
    this.endValue = (T) endValue;
    interpolator = null;
    yInterpolator = null;
    xInterpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  /**
   * With composition.k = 0, composition.l = 60, startFrame 30 and endFrame 45, the start progress
   * is 0.5 and the end is 0.5 + 15/60 = 0.75. If l equals k, the float division gives an infinite
   * or NaN value rather than throwing.
   */
  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    }

    if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        float frameDiff = endFrame - startFrame;
        float progressDiff = frameDiff / (composition.l - composition.k);
        endProgress = progressDiff + startProgress;
      }
    }

    return endProgress;
  }

  /**
   * Example: startFrame 30 with composition.k = 0 and composition.l = 60 gives (30 - 0) / 60 =
   * 0.5.
   */
  public final float getStartProgress() {
    if (composition == null) {
      return 0f;
    }

    if (startProgress == Float.MIN_VALUE) {
      float startFrameProgress = (startFrame - composition.k);
      float compDiff = composition.l - composition.k;
      startProgress = startFrameProgress / compDiff;
    }

    return startProgress;
  }

  /**
   * True for the single-value and gradient constructors, and for any other constructor called with
   * null interpolators.
   */
  public final boolean isStatic() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  @Override public final String toString() {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame="
        + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
  }
}
