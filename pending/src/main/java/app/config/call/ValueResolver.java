package app.config.call;

import g20.a_2;
import g20.l_2;
import n20.j_2;
import supplier.ValueSupplier;

public final class ValueResolver {

    public final ValueSupplier source;
    public final Object defaultValue;
    public final l_2 transform;

    public ValueResolver(ValueSupplier source, Integer defaultValue, l_2 transform) {
        this.source = source;
        this.defaultValue = defaultValue;
        this.transform = transform;
    }

    /**
     * The property argument is never read; defaultValue is returned both when the supplier yields
     * null and when the transform returns null.
     */
    public final Object resolve(j_2 property) {
        Object raw = ((a_2) source.supplier).invoke();
        Object value = raw != null ? transform.invoke(raw) : null;
        return value != null ? value : defaultValue;
    }
}
