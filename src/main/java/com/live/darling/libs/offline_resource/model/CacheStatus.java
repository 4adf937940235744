/*
 * Cache states with integer values 1, 2 and 3 in declaration order, exposed through getValue.
 */
package com.live.darling.libs.offline_resource.model;

/**
 * 缓存的状态表示
 */
public enum CacheStatus {
    /** 待缓存 */
    PENDING_CACHE(1),

    /** 已经缓存 */
    CACHED(2),

    /** 没有缓存过 */
    NO_CACHE(3);

    private final int value;

    CacheStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
