package net.landevex;

/**
 * Suspend frame for ServerTimeInterceptor.intercept; only the result and label are carried.
 */
public final class ServerTimeInterceptorContinuation extends y10.c_2 {
    public Object result;
    public int labelBits;
    public final ServerTimeInterceptor owner;

    public ServerTimeInterceptorContinuation(ServerTimeInterceptor owner, w10.d_2<? super ServerTimeInterceptorContinuation> continuation) {
        super((w10.d_2) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume of this existing frame.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.intercept(null, this);
    }
}
