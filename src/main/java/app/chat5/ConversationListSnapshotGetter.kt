package app.chat5

import com.live.darling.libs.chat.viewmodel.ChatListViewModel
import kotlinx.coroutines.flow.asStateFlow

/**
 * Exposes conversationsState as a read-only StateFlow view.
 */
internal class ConversationListSnapshotGetter(private val viewModel: ChatListViewModel) : () -> Any? {
    override fun invoke(): Any? {
        return viewModel.conversationsState.asStateFlow();
    }
}
