package app.chat5

import com.live.darling.libs.chat.viewmodel.ChatListViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Exposes unreadState as a read-only StateFlow view.
 */
internal class UnreadStateGetter(private val viewModel: ChatListViewModel) : () -> StateFlow<Int> {
    override fun invoke(): StateFlow<Int> {
        return viewModel.unreadState.asStateFlow()
    }
}
