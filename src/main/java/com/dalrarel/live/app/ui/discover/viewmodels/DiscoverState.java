package com.dalrarel.live.app.ui.discover.viewmodels;

import app.base2.ViewEvent;

/**
 * Discover screen events; each variant is a stateless singleton, so identity or type checks are
 * enough.
 */
public abstract class DiscoverState extends ViewEvent {

    public static final class Initial extends DiscoverState {
        public static final Initial INSTANCE = new Initial();
    }

    public static final class Refresh extends DiscoverState {
        public static final Refresh INSTANCE = new Refresh();
    }

    public static final class Undo extends DiscoverState {
        public static final Undo INSTANCE = new Undo();
    }
}
