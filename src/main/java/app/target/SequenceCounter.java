/*
 * Holds one AtomicLong starting at 0, shared across the whole process.
 */
package app.target;

import java.util.concurrent.atomic.AtomicLong;

public final class SequenceCounter {
    public final static AtomicLong counter = new AtomicLong(0);
}
