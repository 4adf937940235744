/*
 * Wraps a no-argument callback returning Unit so it can be passed around as one object.
 */
package input;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class InvokeHolder {
    public final Function0<Unit> onInvoke;

    public InvokeHolder(Function0<Unit> onInvoke) {
        this.onInvoke = onInvoke;
    }
}
