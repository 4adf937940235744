package app.startup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResponseCodeInterceptor owner;

    public LoadContinuation(ResponseCodeInterceptor responseCodeInterceptor, Continuation<? super LoadContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = responseCodeInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so intercept carries on with this object rather
        // than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.intercept(null, this);
    }
}
