/*
 * Resumes a suspended ServerTimeInterceptor.intercept call: invokeSuspend stores the resume value,
 * sets the sign bit in labelBits to mark resumption, and calls intercept again with a null chain
 * and this object.
 */
package net.landevex;

public final class ServerTimeInterceptorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final ServerTimeInterceptor owner;

    public ServerTimeInterceptorContinuation(ServerTimeInterceptor owner, kotlin.coroutines.Continuation<? super ServerTimeInterceptorContinuation> continuation) {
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
