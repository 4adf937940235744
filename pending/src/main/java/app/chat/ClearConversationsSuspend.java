package app.chat;

import a0.c_2;
import com.live.darling.libs.im.core.model.ConversationType;
import g20.p_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.e0_2;
import t10.n_2;
import w10.d_2;
import coroutines.base.i_2;

/**
 * Coroutine body that starts a conversation sync for each given type, in array order; an empty
 * array starts none.
 */
public final class ClearConversationsSuspend extends i_2 implements p_2 {

    public final ConversationType[] types;

    public ClearConversationsSuspend(ConversationType[] types, d_2<? super ClearConversationsSuspend> continuation) {
        super(2, (d_2) continuation);
        this.types = types;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearConversationsSuspend) (Object) create((e0_2) scope, (d_2) completion)).invokeSuspend(n_2.a);
    }

    @Override
    public final d_2<n_2> create(Object value, d_2<?> continuation) {
        // The new instance shares this instance's types array, so every invocation runs over the
        // same elements.
        return (d_2<n_2>) (d_2) new ClearConversationsSuspend(types, (d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.i0(result);
        for (ConversationType type : types) {
            ImConversations.launchConversationSync(type);
        }
        return n_2.a;
    }
}
