package input;

import functions.Function1;

import base.Unit;

public final class ValueChangeHolder {
    public final Function1<Integer, Unit> onValueChange;

    /**
     * Wraps a callback that receives a boxed Integer value.
     */
    public ValueChangeHolder(Function1<Integer, Unit> onValueChange) {
        this.onValueChange = onValueChange;
    }
}
