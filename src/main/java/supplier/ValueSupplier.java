package supplier;

import kotlin.jvm.functions.Function0;

/**
 * Where a config value comes from (ValueResolver's source): the current config message, read again
 * each time the supplier is invoked.
 */
public final class ValueSupplier<S> {
    public final Function0<S> supplier;

    public ValueSupplier(Function0<S> supplier) {
        this.supplier = supplier;
    }
}
