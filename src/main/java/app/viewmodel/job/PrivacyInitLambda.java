/*
 * Coroutine body that starts WalletRepository balance syncing and finishes at once with Unit.
 */
package app.viewmodel.job;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.wallet.WalletRepository;

public final class PrivacyInitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public PrivacyInitLambda(Continuation<? super PrivacyInitLambda> continuation) {
        super(2, (Continuation) continuation);
    }

    /**
     * Rethrows if the value it is resumed with is a failure, then calls startBalanceSync. It never
     * suspends, so it runs to its end on the first call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        WalletRepository.INSTANCE.startBalanceSync();
        return Unit.INSTANCE;
    }

    /**
     * create ignores the receiver value and returns a fresh lambda tied to the given continuation.
     */
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PrivacyInitLambda((Continuation) continuation);
    }

    /**
     * invoke ignores its first argument and runs a new instance directly with Unit, without going
     * through create.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new PrivacyInitLambda(continuation).invokeSuspend(Unit.INSTANCE);
    }
}
