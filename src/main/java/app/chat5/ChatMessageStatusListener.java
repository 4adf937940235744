/*
 * Refreshes the chat list through fetchConversations(true) only when a sent message reports
 * success; the error and attached callbacks do nothing.
 */
package app.chat5;

import com.live.darling.libs.chat.viewmodel.ChatListViewModel;
import com.live.darling.libs.im.core.model.IMMessage;

import im.status.IMError;

import app.im.listener.MessageSendListener;

public final class ChatMessageStatusListener implements MessageSendListener {
    public final ChatListViewModel viewModel;

    public ChatMessageStatusListener(ChatListViewModel chatListViewModel) {
        this.viewModel = chatListViewModel;
    }

    @Override // app.im.listener.MessageSendListener
    public final void onError(IMMessage iMMessage, IMError iMError) {
    }

    @Override // app.im.listener.MessageSendListener
    public final void onAttached(IMMessage iMMessage) {
    }

    @Override // app.im.listener.MessageSendListener
    public final void onSuccess(IMMessage iMMessage) {
        this.viewModel.fetchConversations(true);
    }
}
