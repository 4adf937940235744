package app.chat3

import androidx.compose.material3.o0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel
import com.live.darling.libs.im.core.model.IMConversation

class ConversationSelectHandler(private val viewModel: ChatMessageViewModel) :
    (IMConversation) -> Unit {

    /**
     * The selection is handed to SetConversationContinuation in the view model's scope; nothing is
     * set here directly.
     */
    override fun invoke(conversation: IMConversation) {
        val job = SetConversationContinuation(viewModel, conversation, null)
        o0_2.r2(viewModel).launch(block = job as suspend CoroutineScope.() -> Unit)
    }
}
