/*
 * Holds the paused state of ChatGiftViewModel.sendGiftMessage: gift content, message, view model,
 * step label and the last result. On resume it stores the result and re-enters sendGiftMessage
 * with itself as the continuation and null as the second argument.
 */
package app.chat3;

import com.live.darling.data.model.im.GiftMessageContent;
import com.live.darling.libs.chat.chatting.viewmodel.ChatGiftViewModel;
import com.live.darling.libs.im.core.model.IMMessage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatGiftSendContinuation extends ContinuationImpl {
    public GiftMessageContent giftContent;

    public IMMessage message;

    public int label;

    public final ChatGiftViewModel model;

    public Object result;

    public ChatGiftViewModel viewModel;

    public ChatGiftSendContinuation(ChatGiftViewModel model, Continuation<? super ChatGiftSendContinuation> completion) {
        super((Continuation) completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return ChatGiftViewModel.sendGiftMessage(this.model, null, this);
    }
}
