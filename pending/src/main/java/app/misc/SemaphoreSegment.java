/*
 * A segment of atomic slots that extends t_2. The constructor passes the id, the given segment and
 * the pointer count up to the superclass, then allocates SEGMENT_SIZE slots. g stores CANCELLED in
 * one slot and then calls the inherited h, while f reports the same size used for allocation.
 */
package app.misc;

import java.util.concurrent.atomic.AtomicReferenceArray;

import w20.t_2;

public final class SemaphoreSegment extends t_2<SemaphoreSegment>
{
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment sem, int pointers)
    {
        super(id, sem, pointers);
        int limit = SemaphoreConstants.SEGMENT_SIZE;
        AtomicReferenceArray arr = new AtomicReferenceArray(limit);
        slots = arr;
    }

    @Override
    public final int f()
    {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void g(int index, kotlin.coroutines.CoroutineContext f)
    {
        lg.b_2 cancelled = SemaphoreConstants.CANCELLED;
        // AtomicReferenceArray.set is a volatile write, so any thread that later reads this index
        // sees CANCELLED.
        slots.set(index, cancelled);
        h();
    }

    @Override
    public final String toString()
    {
        StringBuilder result = new StringBuilder("SemaphoreSegment[id=");
        result.append(c);
        result.append(", hashCode=");
        result.append(hashCode());
        result.append(']');
        return result.toString();
    }
}
