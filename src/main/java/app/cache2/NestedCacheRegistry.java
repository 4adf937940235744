/*
 * Two-level concurrent map: string key to string-keyed GateKeeper maps.
 */
package app.cache2;

import java.util.concurrent.ConcurrentHashMap;

public final class NestedCacheRegistry {

    public final ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> cache = new ConcurrentHashMap<>();
}
