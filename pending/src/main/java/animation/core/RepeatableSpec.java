/*
 * Vectorized spec that also reports a repeat count and a start delay.
 */
package animation.core;

public interface RepeatableSpec<V extends AnimationVector> extends VectorizedAnimationSpec {

    int getRepeatCount();

    int getStartDelay();
}
