/*
 * Property delegate that reads a fresh raw value from the supplier on every access, maps it
 * through transform and falls back to defaultValue; thisRef and property are not read.
 */
package app.config.call;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import supplier.ValueSupplier;

public final class ValueResolver<S, T> {

    public final ValueSupplier<S> source;
    public final T defaultValue;
    public final Function1<? super S, ? extends T> transform;

    public ValueResolver(ValueSupplier<S> source, T defaultValue, Function1<? super S, ? extends T> transform) {
        this.source = source;
        this.defaultValue = defaultValue;
        this.transform = transform;
    }

    public final T getValue(Object thisRef, KProperty<?> property) {
        S raw = source.supplier.invoke();
        // The default is used when the supplier gives null or transform returns null. Example: a
        // supplied "5" with an integer-parsing transform gives 5, while a null supply gives
        // defaultValue.
        T value = raw != null ? transform.invoke(raw) : null;
        return value != null ? value : defaultValue;
    }
}
