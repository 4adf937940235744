package app.chatlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import placeholder.errorState

/**
 * Shows [errorState] unless the list has content.
 */
@Composable
fun EmptyStateContent(screen: ChatListFragment) {
    // Collected as state, so errorState appears and disappears as hasContent changes.
    if (!screen.chatListViewModel.hasContent.collectAsState().value) {
        errorState()
    }
}
