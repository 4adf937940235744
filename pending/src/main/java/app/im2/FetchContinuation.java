/*
 * Resumption object for the suspending FakeCallEvent.fetch: result, handler and label hold its
 * state across suspensions, and invokeSuspend re-enters fetch with this same object.
 */
package app.im2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;

    public FakeCallEvent handler;

    public int label;

    public final FakeCallEvent parent;

    public FetchContinuation(FakeCallEvent parent, Continuation<? super FetchContinuation> completion) {
        super((Continuation) completion);
        this.parent = parent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering fetch.
        this.label |= Integer.MIN_VALUE;
        return FakeCallEvent.fetch(parent, this);
    }
}
