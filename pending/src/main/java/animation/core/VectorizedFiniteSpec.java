/*
 * Vector spec contract that computes value and velocity from play time, start and target, and also
 * reports a duration scale.
 */
package animation.core;

public interface VectorizedFiniteSpec<V extends AnimationVector> {
    float getDurationScale();

    V getVelocityFromNanos(long playTimeNanos, V initialValue, V targetValue);

    V getValueFromNanos(long playTimeNanos, V initialValue, V targetValue);
}
