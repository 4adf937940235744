package app.chat5;

import com.live.darling.libs.chat.viewmodel.ChatListViewModel;
import com.live.darling.libs.im.core.model.IMMessage;

import im.status.IMError;

import imlistener.MessageSendListener;

/**
 * Refreshes the list only after a send succeeds.
 */
public final class ChatMessageStatusListener implements MessageSendListener {
    public final ChatListViewModel viewModel;

    public ChatMessageStatusListener(ChatListViewModel chatListViewModel) {
        this.viewModel = chatListViewModel;
    }

    @Override // imlistener.MessageSendListener
    public final void onError(IMMessage iMMessage, IMError iMError) {
    }

    @Override // imlistener.MessageSendListener
    public final void onSending(IMMessage iMMessage) {
    }

    @Override // imlistener.MessageSendListener
    public final void onSuccess(IMMessage iMMessage) {
        this.viewModel.fetchConversations(true);
    }
}
