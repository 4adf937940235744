/*
 * Discover screen events LoadMore, Refresh and Clear, each a stateless ViewEvent subclass used
 * through its single INSTANCE.
 */
package com.dalrarel.live.app.ui.discover.viewmodels;

import app.base2.ViewEvent;

public abstract class DiscoverState extends ViewEvent {

    public static final class LoadMore extends DiscoverState {
        public static final LoadMore INSTANCE = new LoadMore();
    }

    public static final class Refresh extends DiscoverState {
        public static final Refresh INSTANCE = new Refresh();
    }

    public static final class Clear extends DiscoverState {
        public static final Clear INSTANCE = new Clear();
    }
}
