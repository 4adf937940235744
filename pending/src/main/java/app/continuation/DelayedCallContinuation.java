/*
 * Holds the state of a suspended RequestInterceptor.executeRequest call: the last resumed result,
 * the label, and the session and timeout kept across suspensions. When resumed, invokeSuspend
 * calls executeRequest again with this continuation.
 */
package app.continuation;

import app.net.Request2;

public final class DelayedCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    /**
     * The interceptor whose executeRequest is re-entered on every resume.
     */
    public final RequestInterceptor this$0;
    public int label;
    public Request2 session;
    public long timeout;

    public DelayedCallContinuation(RequestInterceptor requestInterceptor, kotlin.coroutines.Continuation<? super DelayedCallContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = requestInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return RequestInterceptor.executeRequest(this.this$0, 0L, null, this);
    }
}
