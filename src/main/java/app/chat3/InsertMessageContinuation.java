/*
 * Inserts one message into a chat view model's message list by send time, then publishes the
 * result as a new list. invoke builds a fresh instance through create and runs invokeSuspend at
 * once with Unit; the body never suspends and returns Unit.
 */
package app.chat3;

import com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel;
import com.live.darling.libs.im.core.model.IMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;


import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InsertMessageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IMMessage message;

    public final ChatMessageViewModel viewModel;

    public InsertMessageContinuation(ChatMessageViewModel model, IMMessage message, Continuation<? super InsertMessageContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = model;
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InsertMessageContinuation(this.viewModel, this.message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InsertMessageContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletonsCOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ChatMessageViewModel model = this.viewModel;
        // Works on a copy, so the list held by messagesState is not changed in place and a new
        // list object is set.
        ArrayList list = new ArrayList((List) model.messagesState.getValue());
        ListIterator lt = list.listIterator(list.size());
        // insert right after the last message whose sent time is not earlier than the new one's
        int index;
        // Scans backwards from the end. With times [30, 20, 10] and a new time of 15, 10 is
        // skipped, 20 matches at index 1, and the message goes in at index 2, giving [30, 20, 15,
        // 10]. With equal times, the new message goes after the existing one.
        while (true) {
            if (!lt.hasPrevious()) {
                // No message is at least as new, so the insert lands at index 0; an empty list
                // also ends up here.
                index = -1;
                break;
            } else if (((IMMessage) lt.previous()).getSentTime() >= this.message.getSentTime()) {
                index = lt.nextIndex();
                break;
            }
        }
        list.add(index + 1, this.message);
        model.messagesState.setValue(list);
        return kotlin.Unit.INSTANCE;
    }
}
