package app.flow3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Holds the suspended state of EventBuffer.collectBuffered so that it can resume where it stopped.
 */
public final class StateMachineContinuation<Event> extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final EventBuffer<Event> owner;
    public final FlowCollector<? super Event> collector;

    public StateMachineContinuation(EventBuffer<Event> eventBuffer, FlowCollector<? super Event> collector, Continuation<? super StateMachineContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = eventBuffer;
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed value so collectBuffered can read it when it re-enters.
        this.result = obj;
        // Marks the continuation as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        // collect keeps no state of its own, so it is given back the collector it was called with.
        return this.owner.collect(this.collector, this);
    }
}
