package app.chatlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import app.ui.state.errorState

/**
 * Shows [errorState] unless the list has content.
 */
@Composable
fun EmptyStateContent(screen: ChatListFragment) {
    // Collected as state, so errorState appears and disappears as the conversation list fills.
    if (screen.chatListViewModel.getConversationsState().collectAsState().value.isEmpty()) {
        errorState()
    }
}
