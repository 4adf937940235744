package app.startup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public boolean sticky;
    public Object result;
    public int label;
    public final WebSourceInterceptor owner;

    public RetryContinuation(WebSourceInterceptor webSourceInterceptor, Continuation<? super RetryContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = webSourceInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so intercept continues with this object instead
        // of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.intercept(null, this);
    }
}
