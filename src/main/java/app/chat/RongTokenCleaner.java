/*
 * Deletes the stored IM token from the token preferences on the default dispatcher. The static
 * clearLegacyToken takes the caller's Continuation and hands a ClearLegacyTokenSuspend to
 * withContext. That body removes the same key SaveImTokenSuspend writes.
 */
package app.chat;

import app.proto.UserService;
import storage.AppPreferences;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RongTokenCleaner {

    public final UserService store;

    public RongTokenCleaner(UserService store) {
        this.store = store;
    }

    /**
     * COROUTINE_SUSPENDED from kotlinx.coroutines.BuildersKt.withContext is passed through so the caller suspends; any other result is
     * replaced by kotlin.Unit.INSTANCE.
     */
    public static Object clearLegacyToken(Continuation continuation) {
        // The null continuation belongs only to this template instance; invoke and create build
        // the instance that actually runs, using the continuation they receive.
        Object withContext = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new ClearLegacyTokenSuspend(null), continuation);
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : kotlin.Unit.INSTANCE;
    }

    static final class ClearLegacyTokenSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

        ClearLegacyTokenSuspend(Continuation<? super ClearLegacyTokenSuspend> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            // Each invocation runs a new instance from create, so the template passed to
            // withContext is not itself resumed.
            return ((ClearLegacyTokenSuspend) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ClearLegacyTokenSuspend((Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            // The body never suspends: it removes the key through tokenEditor, ignores whatever
            // remove returns, and completes with Unit.
            AppPreferences.INSTANCE.tokenEditor().remove("rong_cloud_token_20250106");
            return kotlin.Unit.INSTANCE;
        }
    }
}
