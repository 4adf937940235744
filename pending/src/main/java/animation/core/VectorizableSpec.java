/*
 * Finite spec that produces a repeatable vectorized spec when given a converter.
 */
package animation.core;

public interface VectorizableSpec<T> extends FiniteSpec<T> {
    <V extends AnimationVector> RepeatableSpec<V> vectorize(TwoWayConverter<T, V> converter);
}
