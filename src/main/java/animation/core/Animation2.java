/*
 * Contract for a typed animation: it exposes the target, duration, infinity flag and converter,
 * and yields the value and velocity at a play time in nanoseconds.
 */
package animation.core;
import androidx.compose.animation.core.AnimationVector;

public interface Animation2<T , V extends AnimationVector> {



    T getTargetValue();
    V getVelocityVectorFromNanos(long playTime);
    boolean getIsInfinite();
    long getDurationNanos();
    TwoWayConverter<T,V> getTypeConverter();

    T getValueFromNanos(long playTimeNanos);
    boolean isFinishedAt(long playTimeNanos);

}
