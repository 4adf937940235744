/*
 * Coroutine body that increments the shared RouteState's pendingCount by one each time it runs;
 * TrafficSampler's persistent path decrements the same counter.
 */
package net.landevex;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class ConnectionCounter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ConnectStrategy.RouteState state;

    public ConnectionCounter(ConnectStrategy.RouteState state, kotlin.coroutines.Continuation<? super ConnectionCounter> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Builds a new instance with the same RouteState for each start, so every run gets its own
        // continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ConnectionCounter(this.state, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ConnectionCounter) (Object) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The body never suspends, so this marker is not returned and each call completes at once.
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before the counter changes, so a failure leaves
        // pendingCount untouched.
        kotlin.ResultKt.throwOnFailure(result);
        this.state.pendingCount.getAndIncrement();
        return kotlin.Unit.INSTANCE;
    }
}
