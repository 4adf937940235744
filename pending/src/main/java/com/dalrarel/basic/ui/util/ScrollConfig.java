package com.dalrarel.basic.ui.util;

import g20.l_2;

/**
 * Plain value holder. The listener's wildcard type is narrowed by an unchecked cast so it fits a
 * final field.
 */
public final class ScrollConfig {
    public final int position;
    public final LayoutManagers.Orientation orientation;
    public final boolean enabled;
    public final l_2<Integer, Integer> listener;

    public ScrollConfig(int position, LayoutManagers.Orientation orientation, boolean enabled, l_2<? super Integer, Integer> listener) {
        this.position = position;
        this.orientation = orientation;
        this.enabled = enabled;
        this.listener = (l_2<Integer, Integer>) listener;
    }
}
