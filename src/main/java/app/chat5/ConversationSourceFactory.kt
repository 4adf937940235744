package app.chat5

import com.live.darling.libs.chat.model.ChatListLoadType
import com.live.darling.libs.chat.viewmodel.ChatListViewModel

/**
 * Picks the list source by load type. The when has no else branch, so adding a ChatListLoadType
 * fails to compile until it is handled here.
 */
internal class ConversationSourceFactory(private val viewModel: ChatListViewModel) : () -> ConversationListSource {
    override fun invoke(): ConversationListSource {
        return when (viewModel.loadType) {
            ChatListLoadType.Called -> ConversationInfoLoader(
                viewModel,
                viewModel.conversationRepository
            )

            ChatListLoadType.Anchors, ChatListLoadType.Friends -> ConversationListLoader(viewModel)
            ChatListLoadType.Chat -> ChatConversationSource(viewModel)
        }
    }
}
