/*
 * Forwards IM events to the chat list: each received message triggers fetchConversations(true) on
 * the bound view model, while signals are ignored.
 */
package app.chat5;

import com.live.darling.libs.chat.viewmodel.ChatListViewModel;
import com.live.darling.libs.im.core.model.IMMessage;

import app.im.listener.MessageListener;

public final class ChatMessageListener implements MessageListener {
    public final ChatListViewModel viewModel;

    public ChatMessageListener(ChatListViewModel chatListViewModel) {
        this.viewModel = chatListViewModel;
    }

    @Override // app.im.listener.MessageListener
    public final void onMessage(IMMessage iMMessage) {
        this.viewModel.fetchConversations(true);
    }

    @Override // app.im.listener.MessageListener
    public final void onSignal(IMMessage iMMessage) {
    }
}
