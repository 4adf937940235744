package app.chat3;

import com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel;
import com.live.darling.libs.im.core.model.IMConversation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.coroutines.e0_2;

import g20.p_2;

import t10.n_2;

import w10.d_2;

import coroutines.base.i_2;

/**
 * Coroutine body that stores the given conversation in pendingTargetState.
 */
public final class SetConversationContinuation extends i_2 implements p_2 {
    public final IMConversation conversation;

    public final ChatMessageViewModel viewModel;

    public SetConversationContinuation(ChatMessageViewModel model, IMConversation conversation, d_2<? super SetConversationContinuation> completion) {
        super(2, (d_2) completion);
        this.viewModel = model;
        this.conversation = conversation;
    }

    @Override
    public final d_2<n_2> create(Object obj, d_2<?> continuation) {
        // Each new instance carries the same view model and conversation, so every run writes the
        // same value.
        return (d_2<n_2>) (d_2) new SetConversationContinuation(this.viewModel, this.conversation, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetConversationContinuation) (Object) create((e0_2) coroutineScope, (d_2) continuation)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletonsCOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        a0.c_2.i0(obj);
        // Only pendingTargetState changes; messagesState and the other states stay as they were.
        this.viewModel.pendingTargetState.setValue(this.conversation);
        return n_2.a;
    }
}
