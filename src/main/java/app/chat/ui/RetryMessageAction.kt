package app.chat.ui

import com.live.darling.libs.chat.chatting.viewmodel.ChatSendIntent
import com.live.darling.libs.im.core.model.IMMessage

/**
 * A no-argument callback that dispatches a Resend intent for the held message to the fragment's
 * message send view model.
 */
class RetryMessageAction(private val chatFragment: ChatFragment, private val message: IMMessage) : () -> Unit {
    override fun invoke() {
        chatFragment.getMessageSendViewModel().dispatchEvent(ChatSendIntent.Resend(message))
    }
}
