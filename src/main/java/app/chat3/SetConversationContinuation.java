/*
 * Coroutine body that stores a conversation as the chat view model's pending target. invoke makes
 * a fresh instance through create and runs invokeSuspend at once with Unit; the body never
 * suspends and returns Unit.
 */
package app.chat3;

import com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel;
import com.live.darling.libs.im.core.model.IMConversation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetConversationContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IMConversation conversation;

    public final ChatMessageViewModel viewModel;

    public SetConversationContinuation(ChatMessageViewModel model, IMConversation conversation, Continuation<? super SetConversationContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = model;
        this.conversation = conversation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored. Each new instance keeps the same view model and
        // conversation and is bound to the given continuation.
        return (Continuation<Unit>) (Continuation) new SetConversationContinuation(this.viewModel, this.conversation, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetConversationContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletonsCOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any state changes.
        kotlin.ResultKt.throwOnFailure(obj);
        // Overwrites any conversation that is already pending.
        this.viewModel.pendingTargetState.setValue(this.conversation);
        return kotlin.Unit.INSTANCE;
    }
}
