package app.chat5;

import com.live.darling.libs.chat.viewmodel.ChatListViewModel;
import com.live.darling.libs.im.core.model.IMMessage;

import imlistener.MessageListener;

/**
 * Refreshes the list only for incoming messages.
 */
public final class ChatMessageListener implements MessageListener {
    public final ChatListViewModel viewModel;

    public ChatMessageListener(ChatListViewModel chatListViewModel) {
        this.viewModel = chatListViewModel;
    }

    @Override // imlistener.MessageListener
    public final void onMessageReceived(IMMessage iMMessage) {
        this.viewModel.fetchConversations(true);
    }

    @Override // imlistener.MessageListener
    public final void onMessageSent(IMMessage iMMessage) {
    }
}
