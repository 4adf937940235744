/*
 * Coroutine body that replaces a chat view model's whole message list with a given list. invoke
 * builds a fresh instance through create and runs invokeSuspend at once with Unit; the body never
 * suspends and returns Unit.
 */
package app.chat3;

import com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel;
import com.live.darling.libs.im.core.model.IMMessage;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetMessagesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<IMMessage> messages;

    public final ChatMessageViewModel viewModel;

    public SetMessagesContinuation(ChatMessageViewModel model, List<IMMessage> messages, Continuation<? super SetMessagesContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = model;
        this.messages = messages;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; the new instance keeps the same view model and list.
        return (Continuation<Unit>) (Continuation) new SetMessagesContinuation(this.viewModel, this.messages, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetMessagesContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletonsCOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before the list is set.
        kotlin.ResultKt.throwOnFailure(obj);
        // Unlike the insert path, the list is set as given and not rebuilt here, so its order is
        // whatever the caller supplied.
        this.viewModel.messagesState.setValue(this.messages);
        return kotlin.Unit.INSTANCE;
    }
}
