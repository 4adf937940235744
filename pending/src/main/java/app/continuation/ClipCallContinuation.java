package app.continuation;

import app.net.Interceptor2;
import app.net.Request2;

/**
 * Continuation for RequestInterceptor.intercept; its fields keep the owner, request and chain
 * across a suspension.
 */
public final class ClipCallContinuation extends y10.c_2 {
    public Object result;
    public final RequestInterceptor this$0;
    public int label;
    public RequestInterceptor owner;
    public Request2 request;
    public Interceptor2.Chain session;

    public ClipCallContinuation(RequestInterceptor requestInterceptor, w10.d_2<? super ClipCallContinuation> continuation) {
        super((w10.d_2) continuation);
        this.this$0 = requestInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with a null chain, passing this continuation, whose fields hold the saved
        // state.
        return this.this$0.intercept(null, this);
    }
}
