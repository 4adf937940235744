package app.flow3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of EventBuffer.collectBuffered so that it can resume where it stopped.
 */
public final class StateMachineContinuation<Event> extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final EventBuffer<Event> owner;

    public StateMachineContinuation(EventBuffer<Event> eventBuffer, Continuation<? super StateMachineContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = eventBuffer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed value so collectBuffered can read it when it re-enters.
        this.result = obj;
        // Marks the continuation as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        // The state travels in this object, so the other argument can be null.
        return this.owner.collect(null, this);
    }
}
