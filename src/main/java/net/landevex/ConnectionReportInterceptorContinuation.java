/*
 * Saves a suspended ConnectionReportInterceptor.intercept call; the chain, request, timestamp and
 * interceptor fields carry its locals, and invokeSuspend re-enters intercept with a null chain and
 * the sign bit set in labelBits to mark the resumption.
 */
package net.landevex;

import app.net.Interceptor2;
import app.net.Request2;

public final class ConnectionReportInterceptorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final ConnectionReportInterceptor owner;
    public Interceptor2.Chain request;
    public Request2 session;
    /**
     * Stored here rather than as a local so its value survives the suspension.
     */
    public long timestamp;
    public ConnectionReportInterceptor parent;

    public ConnectionReportInterceptorContinuation(ConnectionReportInterceptor owner, kotlin.coroutines.Continuation<? super ConnectionReportInterceptorContinuation> continuation) {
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
