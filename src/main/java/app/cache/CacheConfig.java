/*
 * Immutable description of a cache entry: the key, group and tag set are stored as given, and the
 * lifetime is fixed at 3600 seconds.
 */
package app.cache;

import java.util.Set;

public final class CacheConfig {
    public final String cacheKey;

    public final String cacheGroup;

    public final Set<String> tags;

    public final long ttlSeconds;

    public CacheConfig(String cacheKey, String cacheGroup, Set tags) {
        this.cacheKey = cacheKey;
        this.cacheGroup = cacheGroup;
        // The set is stored by reference, so later changes the caller makes to it show here.
        this.tags = tags;
        this.ttlSeconds = 3600L;
    }
}
