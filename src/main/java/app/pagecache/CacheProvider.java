/*
 * Exposes a LifecycleCache; the event type parameter is not used by its single method.
 */
package app.pagecache;

public interface CacheProvider<E extends EventBase> {

    LifecycleCache getCache();
}
