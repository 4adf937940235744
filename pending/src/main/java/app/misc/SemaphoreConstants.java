/*
 * Holds shared semaphore constants, all set once in the static block: two ints from o0_2.y3, each
 * keyed by a property-style string, and four lg.b_2 instances built from their own names.
 */
package app.misc;

import androidx.compose.material3.o0_2;

public final class SemaphoreConstants
{
    public static final int MAX_SPIN_CYCLES;
    public static final lg.b_2 PERMIT;
    public static final lg.b_2 TAKEN;
    public static final lg.b_2 BROKEN;
    public static final lg.b_2 CANCELLED;
    public static final int SEGMENT_SIZE;

    static
    {
        MAX_SPIN_CYCLES = o0_2.y3("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
        PERMIT = new lg.b_2("PERMIT");
        TAKEN = new lg.b_2("TAKEN");
        BROKEN = new lg.b_2("BROKEN");
        CANCELLED = new lg.b_2("CANCELLED");
        // SEGMENT_SIZE sets how many slots every SemaphoreSegment allocates, and it is also what
        // that segment's f() returns.
        SEGMENT_SIZE = o0_2.y3("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
    }
}
