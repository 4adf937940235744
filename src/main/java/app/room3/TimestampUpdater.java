/*
 * Coroutine body that writes a captured timestamp into the view model's progress flow. create
 * copies the captured view model and timestamp into a fresh instance bound to the given
 * continuation, and invoke runs that instance with Unit. invokeSuspend has no suspension point, so
 * each run finishes in one step.
 */
package app.room3;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TimestampUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerDataProvider viewModel;
    public final long timestamp;

    public TimestampUpdater(PlayerDataProvider viewModel, long timestamp, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TimestampUpdater(this.viewModel, this.timestamp, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimestampUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so progress is then left
        // unchanged.
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.progress.setValue(new Long(this.timestamp));
        return kotlin.Unit.INSTANCE;
    }
}
