package app.room3;

import g20.p_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.coroutines.e0_2;

import t10.n_2;

import w10.d_2;

import coroutines.base.i_2;

/**
 * Coroutine body that writes one fixed timestamp into the provider's progress state. create copies
 * both captured fields into each new instance.
 */
public final class TimestampUpdater extends i_2 implements p_2 {

    public final PlayerDataProvider viewModel;
    public final long timestamp;

    public TimestampUpdater(PlayerDataProvider viewModel, long timestamp, d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.timestamp = timestamp;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new TimestampUpdater(this.viewModel, this.timestamp, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimestampUpdater) create((e0_2) obj, (d_2) obj2)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a0.c_2.i0(obj);
        // The value is set without comparing it to the current one, unlike the room-mode and score
        // updates.
        this.viewModel.progress.setValue(new Long(this.timestamp));
        return n_2.a;
    }
}
