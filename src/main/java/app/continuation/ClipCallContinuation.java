/*
 * Holds the state of a suspended RequestInterceptor.intercept call: the last resumed result, the
 * label, and the owner, request and chain kept between steps. When resumed, invokeSuspend stores
 * the result and calls intercept again with this continuation.
 */
package app.continuation;

import app.net.Interceptor2;
import app.net.Request2;

public final class ClipCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final RequestInterceptor this$0;
    public int label;
    public RequestInterceptor owner;
    public Request2 request;
    public Interceptor2.Chain session;

    public ClipCallContinuation(RequestInterceptor requestInterceptor, kotlin.coroutines.Continuation<? super ClipCallContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = requestInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The chain argument is null here; intercept takes its saved state from this continuation.
        return this.this$0.intercept(null, this);
    }
}
