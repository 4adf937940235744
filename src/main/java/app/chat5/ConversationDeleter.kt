package app.chat5

import app.im.mapping.RongConversationTypeMapper
import app.rongcloud.SilentBooleanAckCallback
import app.rongcloud.SilentBooleanCallback
import com.live.darling.libs.chat.viewmodel.ChatListViewModel
import com.live.darling.libs.im.core.model.ConversationType
import io.rong.imlib.RongIMClient

/**
 * Removes a private conversation and its stored messages, then drops it from the shown list.
 */
internal class ConversationDeleter(private val viewModel: ChatListViewModel, private val conversationId: String) {
    suspend operator fun invoke() {
        val conversationType = ConversationType.PRIVATE
        RongIMClient.getInstance().removeConversation(
            RongConversationTypeMapper.toRongConversationType(conversationType),
            conversationId,
            SilentBooleanCallback()
        )
        RongIMClient.getInstance().deleteMessages(
            RongConversationTypeMapper.toRongConversationType(conversationType),
            conversationId,
            SilentBooleanAckCallback()
        )
        // The shown list is filtered right away. It does not depend on whether either removal call
        // succeeds.
        viewModel.conversationsState.value = viewModel.conversationsState.value.filter { conversationInfo ->
            conversationInfo.conversation.targetId != this.conversationId
        }
    }
}
