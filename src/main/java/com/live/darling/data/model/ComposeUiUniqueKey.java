/*
 * Hands out increasing long keys from one static counter that the whole process shares.
 */
package com.live.darling.data.model;

import java.util.concurrent.atomic.AtomicLong;

public final class ComposeUiUniqueKey {
    public static final ComposeUiUniqueKey INSTANCE = new ComposeUiUniqueKey();

    private static final AtomicLong atomic = new AtomicLong(0);

    private ComposeUiUniqueKey() {
    }

    /**
     * Returns 0, 1, 2 and so on in call order, and concurrent callers each get a distinct value.
     * After Long.MAX_VALUE it wraps to Long.MIN_VALUE.
     */
    public final long get() {
        return atomic.getAndIncrement();
    }
}
