/*
 * Holds immutable cache settings copied once from a Builder. On the Builder, only version,
 * cachePath, cacheName, debugMode and strictMode can change; the other defaults are final. Field
 * names differ from builder names: enabled takes debugMode, encrypted takes strictMode,
 * cleanupOnStart takes ttlEnabled and logEnabled takes autoClean.
 */
package cache.config;

public final class CacheConfig {

    public final int level;
    public final java.util.List excludedKeys;
    public final boolean enabled;
    public final boolean encrypted;
    public final boolean compress;
    public final boolean cleanupOnStart;
    public final String name;
    public final String path;
    public final long maxSizeBytes;
    public final boolean logEnabled;
    public final int maxItems;

    public CacheConfig(Builder builder) {
        // level defaults to 1 through Builder.version.
        this.level = builder.version;
        this.excludedKeys = builder.defaultExcluded;
        this.enabled = builder.debugMode;
        this.encrypted = builder.strictMode;
        this.compress = builder.compressEnabled;
        this.cleanupOnStart = builder.ttlEnabled;
        this.name = builder.cacheName;
        this.path = builder.cachePath;
        this.maxSizeBytes = builder.defaultMaxSize;
        this.logEnabled = builder.autoClean;
        String str = builder.defaultName;
        this.maxItems = builder.defaultMaxItems;
    }

    public static final class Builder {

        public int version = 1;
        /**
         * Final and empty, so excludedKeys is always the shared empty list.
         */
        public final java.util.List defaultExcluded = kotlin.collections.EmptyList.INSTANCE;
        public final boolean autoClean = true;
        public final boolean compressEnabled = true;
        public final boolean ttlEnabled = true;
        public final int defaultMaxItems = 10;
        public final String defaultName = "";
        public String cachePath = "";
        /**
         * 10485760 bytes is 10 × 1024 × 1024, the default maxSizeBytes.
         */
        public final long defaultMaxSize = 10485760L;
        public String cacheName = "";
        public boolean debugMode = false;
        public boolean strictMode = false;
    }
}
