/*
 * Saves a suspended GzipCompressInterceptor.intercept call, keeping only the result, label bits
 * and interceptor; invokeSuspend stores the resume value, sets the sign bit of labelBits to mark
 * resumption and re-enters intercept with a null chain.
 */
package net.landevex;

public final class GzipCompressInterceptorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final GzipCompressInterceptor owner;
    public GzipCompressInterceptor parent;

    public GzipCompressInterceptorContinuation(GzipCompressInterceptor owner, kotlin.coroutines.Continuation<? super GzipCompressInterceptorContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.intercept(null, this);
    }
}
