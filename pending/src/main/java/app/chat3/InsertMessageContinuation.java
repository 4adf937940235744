package app.chat3;

import com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel;
import com.live.darling.libs.im.core.model.IMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import analytics.DimensionUtils;

import g20.p_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.coroutines.e0_2;

import t10.n_2;

import w10.d_2;

import coroutines.base.i_2;

/**
 * Coroutine body that inserts one message into the list from messagesState and publishes the
 * updated list.
 */
public final class InsertMessageContinuation extends i_2 implements p_2 {
    public final IMMessage message;

    public final ChatMessageViewModel viewModel;

    public InsertMessageContinuation(ChatMessageViewModel model, IMMessage message, d_2<? super InsertMessageContinuation> completion) {
        super(2, (d_2) completion);
        this.viewModel = model;
        this.message = message;
    }

    @Override
    public final d_2<n_2> create(Object obj, d_2<?> continuation) {
        return (d_2<n_2>) (d_2) new InsertMessageContinuation(this.viewModel, this.message, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InsertMessageContinuation) (Object) create((e0_2) coroutineScope, (d_2) continuation)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletonsCOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        a0.c_2.i0(obj);
        ChatMessageViewModel model = this.viewModel;
        ArrayList list = DimensionUtils.toArrayList((List) model.messagesState.getValue());
        ListIterator lt = list.listIterator(list.size());
        // insert right after the last message whose sent time is not earlier than the new one's
        int index;
        // Example with sent times [30, 20, 10] and a new 25: the scan skips 10 and 20, stops at 30
        // with index 0, and the message lands at 1, giving [30, 25, 20, 10].
        while (true) {
            if (!lt.hasPrevious()) {
                index = -1;
                break;
            } else if (((IMMessage) lt.previous()).getSentTime() >= this.message.getSentTime()) {
                index = lt.nextIndex();
                break;
            }
        }
        // index is -1 when no message is at least as recent, including an empty list, so the
        // message goes first. Equal times place it after the existing messages.
        list.add(index + 1, this.message);
        model.messagesState.setValue(list);
        return n_2.a;
    }
}
