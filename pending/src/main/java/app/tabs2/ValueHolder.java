/*
 * Keeps a DynamicSection2 and a TaskScope fixed at construction, plus a mutable selectedIndex that
 * starts as null.
 */
package app.tabs2;

import app.coroutines.TaskScope;

import state.DynamicSection2;

public final class ValueHolder {
    public final DynamicSection2 coroutineScope;
    public final TaskScope density;
    public Integer selectedIndex;

    public ValueHolder(DynamicSection2 coroutineScope, TaskScope density) {
        this.coroutineScope = coroutineScope;
        this.density = density;
    }
}
