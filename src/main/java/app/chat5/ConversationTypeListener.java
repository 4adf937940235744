/*
 * On any conversation-read event, asks the bound view model to reload conversations with
 * fetchConversations(true).
 */
package app.chat5;

import com.live.darling.libs.chat.viewmodel.ChatListViewModel;
import com.live.darling.libs.im.core.model.ConversationType;

import app.im.listener.ConversationReadListener;

public final class ConversationTypeListener implements ConversationReadListener {
    public final ChatListViewModel viewModel;

    public ConversationTypeListener(ChatListViewModel chatListViewModel) {
        this.viewModel = chatListViewModel;
    }

    @Override // app.im.listener.ConversationReadListener
    public final void onConversationRead(ConversationType conversationType) {
        this.viewModel.fetchConversations(true);
    }
}
