/*
 * Holds a single callback that takes an Integer and returns Unit, kept in a final field.
 */
package input;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ValueChangeHolder {
    public final Function1<Integer, Unit> onValueChange;

    public ValueChangeHolder(Function1<Integer, Unit> onValueChange) {
        this.onValueChange = onValueChange;
    }
}
