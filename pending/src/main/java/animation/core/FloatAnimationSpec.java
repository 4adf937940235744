/*
 * Contract for scalar animation specs. Each method derives the value, velocity, end value or total
 * duration from the start value, the target and the start velocity, with time given in
 * nanoseconds.
 */
package animation.core;

public interface FloatAnimationSpec extends BaseSpec<Float> {

    float getVelocityFromNanos(float initialValue, float targetValue, float initialVelocity, long playTimeNanos);

    float getEndValue(float initialValue, float targetValue, float initialVelocity);

    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

    float getValueFromNanos(float initialValue, float targetValue, float initialVelocity, long playTimeNanos);
}
