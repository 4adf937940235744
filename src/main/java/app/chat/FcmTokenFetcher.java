/*
 * Coroutine body that reads the text stored under fcm_token from the AppPreferences token store
 * and completes with it as its result.
 */
package app.chat;

import storage.AppPreferences;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FcmTokenFetcher extends SuspendLambda implements Function2<Object, Object, Object> {

    public FcmTokenFetcher(Continuation<? super FcmTokenFetcher> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh, stateless instance is made for each invocation through create, and its body
        // runs straight away.
        return ((FcmTokenFetcher) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FcmTokenFetcher((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Nothing here suspends, so the lookup result is returned directly as the coroutine's
        // value, whatever getText yields for a missing key.
        return AppPreferences.INSTANCE.tokenStore().getText("fcm_token");
    }
}
