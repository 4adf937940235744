package app.chat3;

import com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel;
import com.live.darling.libs.im.core.model.IMMessage;

import java.util.List;

import g20.p_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.coroutines.e0_2;

import t10.n_2;

import w10.d_2;

import coroutines.base.i_2;

/**
 * Coroutine body that replaces the whole message list in messagesState with the given list.
 */
public final class SetMessagesContinuation extends i_2 implements p_2 {
    public final List<IMMessage> messages;

    public final ChatMessageViewModel viewModel;

    public SetMessagesContinuation(ChatMessageViewModel model, List<IMMessage> messages, d_2<? super SetMessagesContinuation> completion) {
        super(2, (d_2) completion);
        this.viewModel = model;
        this.messages = messages;
    }

    @Override
    public final d_2<n_2> create(Object obj, d_2<?> continuation) {
        // Each new instance carries the same view model and list, so every run publishes the same
        // messages.
        return (d_2<n_2>) (d_2) new SetMessagesContinuation(this.viewModel, this.messages, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetMessagesContinuation) (Object) create((e0_2) coroutineScope, (d_2) continuation)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletonsCOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        a0.c_2.i0(obj);
        // Replaces rather than merges, so messages missing from this list are gone from state.
        this.viewModel.messagesState.setValue(this.messages);
        return n_2.a;
    }
}
