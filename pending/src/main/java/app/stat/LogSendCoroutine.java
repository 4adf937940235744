/*
 * A suspend lambda that wraps one log string in a map under the key "log" and posts it as a
 * LogMessage to the AnalyticsMessages singleton. create makes a fresh copy bound to a new
 * continuation, and invoke runs that copy's invokeSuspend. invokeSuspend completes in one step and
 * never suspends.
 */
package app.stat;

import app.runtime.AppRuntime;

import core.Lazy;
import core.Pair2;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import coroutines.base.ContinuationLambdaBase;

import kotlin.jvm.functions.Function2;

import java.util.HashMap;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import results.ResultKt;

import statlog.LogMessage;

public final class LogSendCoroutine extends ContinuationLambdaBase implements Function2 {
    public final String logMessage;

    public LogSendCoroutine(String logMessage, Continuation continuation) {
        // Arity 2 matches the two arguments taken by the Function2 invoke.
        super(2, continuation);
        this.logMessage = logMessage;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LogSendCoroutine(this.logMessage, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call runs on a new instance built by create, so only the captured logMessage
        // carries over between runs.
        return ((LogSendCoroutine) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before anything is posted.
        ResultKt.throwOnFailure(result);
        AppRuntime.RuntimeAccess.getConfig();
        HashMap map = kotlin.collections.MapsKt.hashMapOf(new Pair2<>("log", this.logMessage));
        Lazy lazyInstance = AnalyticsMessages.lazyInstance;
        AnalyticsMessages.Holder.getInstance().post(new LogMessage(map));
        return Unit.INSTANCE;
    }
}
