package app.chat5

import com.live.darling.libs.chat.viewmodel.ChatListViewModel

/**
 * Delegates to the view model's shared loading path.
 */
internal class ChatListRefresher(private val viewModel: ChatListViewModel) {
    suspend operator fun invoke() {
        this.viewModel.loadConversations();
    }
}
