/*
 * Carries a target position, an orientation, an enabled flag and an Integer-to-Integer function as
 * final fields; the constructor only narrows the function's wildcard type.
 */
package com.dalrarel.basic.ui.util;

import kotlin.jvm.functions.Function1;

public final class ScrollConfig {
    public final int position;
    public final LayoutManagers.Orientation orientation;
    public final boolean enabled;
    public final Function1<Integer, Integer> listener;

    public ScrollConfig(int position, LayoutManagers.Orientation orientation, boolean enabled, Function1<? super Integer, Integer> listener) {
        this.position = position;
        this.orientation = orientation;
        this.enabled = enabled;
        this.listener = (Function1<Integer, Integer>) listener;
    }
}
