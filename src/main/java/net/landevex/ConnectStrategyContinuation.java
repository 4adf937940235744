/*
 * Saves a suspended ConnectStrategy.intercept call: the chain, request, response and strategy
 * fields carry its locals across the suspension, and invokeSuspend resumes it.
 */
package net.landevex;

import app.net.Interceptor2;
import app.net.Request2;
import app.net.Response2;

public final class ConnectStrategyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final ConnectStrategy owner;
    public Interceptor2.Chain request;
    public Request2 session;
    public Response2 response;
    public ConnectStrategy parent;

    public ConnectStrategyContinuation(ConnectStrategy owner, kotlin.coroutines.Continuation<? super ConnectStrategyContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resumption under Kotlin's suspend convention, so intercept
        // is re-entered with a null chain and this saved state.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.intercept(null, this);
    }
}
