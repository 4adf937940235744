package app.chat3

import app.base2.launchDefault
import com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel
import com.live.darling.libs.im.core.model.IMConversation

class ConversationSelectHandler(private val viewModel: ChatMessageViewModel) :
    (IMConversation) -> Unit {

    /**
     * The selection is handed to SetConversationContinuation through launchDefault; nothing is set
     * here directly.
     */
    override fun invoke(conversation: IMConversation) {
        viewModel.launchDefault(SetConversationContinuation(viewModel, conversation, null))
    }
}
