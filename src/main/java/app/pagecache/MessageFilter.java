/*
 * Predicate deciding whether a publish event is accepted, given its cache provider and a fragment.
 */
package app.pagecache;

import app.base2.BaseFragment;

public interface MessageFilter {
    boolean accept(CacheProvider<PublishEvent> event, PublishEvent eventHandler, BaseFragment fragment);
}
