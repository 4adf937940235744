/*
 * Holds an initializer, cast from the given reader, next to a volatile value slot and a reference
 * to itself; nothing here sets the value.
 */
package app.common.fn;

import account.RefreshTokenReader;
import kotlin.jvm.functions.Function0;

public final class SafeHolder<T> {

    public volatile T value;

    public final Function0<T> initializer;

    public final SafeHolder<T> self;

    public SafeHolder(RefreshTokenReader initializer) {
        this.initializer = (Function0<T>) initializer;
        this.self = this;
    }
}
