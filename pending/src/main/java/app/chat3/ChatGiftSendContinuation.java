package app.chat3;

import com.live.darling.data.model.im.GiftMessageContent;
import com.live.darling.libs.chat.chatting.viewmodel.ChatGiftViewModel;
import com.live.darling.libs.im.core.model.IMMessage;

import w10.d_2;

import coroutines.base.c_2;

public final class ChatGiftSendContinuation extends c_2 {
    public GiftMessageContent giftContent;

    public IMMessage message;

    public int label;

    public final ChatGiftViewModel model;

    public Object result;

    public ChatGiftViewModel viewModel;

    public ChatGiftSendContinuation(ChatGiftViewModel model, d_2<? super ChatGiftSendContinuation> completion) {
        super((d_2) completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks a resumed call; sendGiftMessage is re-entered with this
        // object holding the saved state and result.
        this.label |= Integer.MIN_VALUE;
        return ChatGiftViewModel.sendGiftMessage(this.model, null, this);
    }
}
