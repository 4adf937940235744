package net.landevex;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.coroutines.e0_2;

/**
 * Coroutine body that marks one request as pending on the route state. TrafficSampler decrements
 * the same counter for persistent connections.
 */
public final class ConnectionCounter extends y10.i_2 implements g20.p_2 {
    public final ConnectStrategy.RouteState state;

    public ConnectionCounter(ConnectStrategy.RouteState state, w10.d_2<? super ConnectionCounter> continuation) {
        super(2, (w10.d_2) continuation);
        this.state = state;
    }

    @Override
    public final w10.d_2<t10.n_2> create(Object obj, w10.d_2<?> continuation) {
        return (w10.d_2<t10.n_2>) (w10.d_2) new ConnectionCounter(this.state, (w10.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ConnectionCounter) (Object) create((e0_2) coroutineScope, (w10.d_2) continuation)).invokeSuspend(t10.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a0.c_2.i0(result);
        // The atomic increment keeps concurrent coroutines from losing counts.
        this.state.pendingCount.getAndIncrement();
        return t10.n_2.a;
    }
}
