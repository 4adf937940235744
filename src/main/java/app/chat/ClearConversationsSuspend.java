/*
 * Coroutine body that calls ImConversations.launchConversationSync once for each conversation type
 * it was built with, in array order, and completes with Unit.
 */
package app.chat;

import com.live.darling.libs.im.core.model.ConversationType;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearConversationsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ConversationType[] types;

    public ClearConversationsSuspend(ConversationType[] types, Continuation<? super ClearConversationsSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.types = types;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation builds a fresh instance through create, sharing the same types array,
        // and runs its body at once.
        return ((ClearConversationsSuspend) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearConversationsSuspend(types, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // No call here suspends, so the body finishes in one pass and never returns
        // COROUTINE_SUSPENDED. An empty array just returns Unit.
        for (ConversationType type : types) {
            ImConversations.INSTANCE.launchConversationSync(type);
        }
        return kotlin.Unit.INSTANCE;
    }
}
