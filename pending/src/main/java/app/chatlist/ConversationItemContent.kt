/*
 * Looks up the conversation at the given position and hands it to the fragment to draw the row.
 */
package app.chatlist

import androidx.compose.runtime.Composable

import com.live.darling.libs.chat.viewmodel.ConversationInfo

/**
 * List item showing the conversation at [index].
 */
@Composable
fun ConversationItemContent(screen: ChatListFragment, conversations: List<ConversationInfo>, index: Int) {
    // The index must lie within the list, or this throws.
    val conversation = conversations[index]
    screen.renderConversationItem(conversation)
}
