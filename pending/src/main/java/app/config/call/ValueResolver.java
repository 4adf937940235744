package app.config.call;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import n20.j_2;
import supplier.ValueSupplier;

public final class ValueResolver {

    public final ValueSupplier source;
    public final Object defaultValue;
    public final Function1 transform;

    public ValueResolver(ValueSupplier source, Integer defaultValue, Function1 transform) {
        this.source = source;
        this.defaultValue = defaultValue;
        this.transform = transform;
    }

    /**
     * The property argument is never read; defaultValue is returned both when the supplier yields
     * null and when the transform returns null.
     */
    public final Object resolve(j_2 property) {
        Object raw = ((Function0) source.supplier).invoke();
        Object value = raw != null ? transform.invoke(raw) : null;
        return value != null ? value : defaultValue;
    }
}
