/*
 * Stores two conversion functions between a value type and its vector form, and each accessor
 * returns the same instance every time.
 */
package animation.core;

import kotlin.jvm.functions.Function1;

public final class TwoWayConverterImpl<T, V extends AnimationVector> implements TwoWayConverter<T, V> {

    public final Function1<T, V> convertToVector;

    public final Function1<V, T> convertFromVector;

    public TwoWayConverterImpl(Function1<? super T, ? extends V> toVector, Function1<? super V, ? extends T> fromVector) {
        // The double cast drops the wildcard bounds so the functions fit the exact generic field
        // types. It is unchecked and does nothing at runtime.
        this.convertToVector = (Function1<T, V>) (Function1) toVector;
        this.convertFromVector = (Function1<V, T>) (Function1) fromVector;
    }

    @Override // animation.core.TwoWayConverter
    public final Function1<T, V> convertToVector() {
        return this.convertToVector;
    }

    @Override // animation.core.TwoWayConverter
    public final Function1<V, T> convertFromVector() {
        return this.convertFromVector;
    }
}
