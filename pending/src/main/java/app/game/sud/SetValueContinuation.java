package app.game.sud;

import g20.p_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.e0_2;
import t10.n_2;
import app.sharing.d0_2;
import coroutines.base.i_2;

/**
 * Coroutine body that writes one captured value into state and completes in a single step.
 */
public final class SetValueContinuation extends i_2 implements p_2 {

    public final d0_2<Object> state;

    public final Object value;

    public SetValueContinuation(d0_2<Object> simpleState, Object value, w10.d_2<? super SetValueContinuation> continuation) {
        super(2, (w10.d_2) continuation);
        state = simpleState;
        this.value = value;
    }

    @Override
    public final w10.d_2<n_2> create(Object obj, w10.d_2<?> continuation) {
        // Each run gets a fresh instance carrying the same state and value.
        return (w10.d_2<n_2>) (w10.d_2) new SetValueContinuation(state, value, (w10.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetValueContinuation) (Object) create((e0_2) obj, (w10.d_2) continuation)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a0.c_2.i0(obj);
        // The value is set before returning, and COROUTINE_SUSPENDED is never returned, so callers
        // resume immediately.
        state.setValue(this.value);
        return n_2.a;
    }
}
