/*
 * Click callback for a conversation row that passes the conversation's target id, type and user
 * info, the fragment's source and the chat list referer name to v1_2.openChat.
 */
package app.chatlist

import androidx.compose.material.v1_2

import com.live.darling.data.model.localmodel.im.ChatReferer
import com.live.darling.libs.chat.viewmodel.ConversationInfo

/**
 * On-click action of a conversation row.
 */
class ConversationOpenAction(
    private val screen: ChatListFragment,
    private val conversation: ConversationInfo
) : () -> Unit {
    override fun invoke() {
        v1_2.openChat(
            conversation.conversation.targetId,
            conversation.conversation.conversationType,
            screen.source,
            ChatReferer.ChatList.reportName,
            conversation.userInfo
        )
    }
}
