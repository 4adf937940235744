/*
 * Contract for vector animation specs. Duration, value, velocity and end vector all derive from
 * the start, target and start velocity, with play time in nanoseconds.
 */
package animation.core;

public interface VectorizedAnimationSpec<V extends AnimationVector> {

    long getDurationNanos(V initialValue, V targetValue, V initialVelocity);

    V getValueFromNanos(long playTimeNanos, V initialValue, V targetValue, V initialVelocity);

    V getVelocityFromNanos(long playTimeNanos, V initialValue, V targetValue, V initialVelocity);

    boolean isInfinite();

    V getEndVector(V initialValue, V targetValue, V initialVelocity);
}
