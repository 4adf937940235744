/*
 * Contract for a scalar stepper whose duration, target, value and velocity depend on the start
 * velocity, plus a reset.
 */
package animation.core;

public interface AnimationStepper {
    long getDurationNanos(float initialVelocity);

    float getTargetValue(float initialValue, float initialVelocity);

    float getVelocityFromNanos(long playTime, float initialVelocity);

    float getValueFromNanos(long playTime, float initialValue, float initialVelocity);

    void reset();
}
