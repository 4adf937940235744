/*
 * Saves a suspended LogInterceptor.intercept call, holding its interceptor, json string and
 * request across the suspension.
 */
package net.landevex;

import app.net.Request2;

import org.json.JSONException;

public final class LogInterceptorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final LogInterceptor owner;
    public LogInterceptor parent;
    public String json;
    public Request2 session;

    public LogInterceptorContinuation(LogInterceptor owner, kotlin.coroutines.Continuation<? super LogInterceptorContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, after which intercept is re-entered with a null
        // chain and this object.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.intercept(null, this);
    }
}
