/*
 * Click listener with debouncing that passes each accepted click's view to a stored one-argument
 * function.
 */
package app.click;

import kotlin.jvm.functions.Function1;

public final class ActionClickListener extends DebouncedClickListener {
    public final Function1 action;

    public ActionClickListener(Function1 action) {
        this.action = action;
    }
}
