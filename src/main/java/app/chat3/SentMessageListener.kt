/*
 * Follows each send of a message through attach, success and failure. Every callback first drops
 * messages whose target id or conversation type differs from the open conversation, then logs the
 * message and upserts it. Its list entry therefore shows the latest state.
 */
package app.chat3

import app.logging.AppLogger
import com.live.darling.data.model.im.NonActiveTransmissionMsg
import com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel
import com.live.darling.libs.im.core.model.IMMessage
import app.im.listener.MessageSendListener
import im.status.IMError

class SentMessageListener(private val viewModel: ChatMessageViewModel) : MessageSendListener {
    override fun onAttached(message: IMMessage) {
        if (message.targetId != viewModel.targetId || message.conversationType != viewModel.conversationType) {
            return
        }
        AppLogger.instance.log("ChatViewModel", "onSentMessage: message = $message")
        viewModel.upsertMessage(message)
        // A non-active transmission message is still upserted but does not set draftMessage.
        if (message.content is NonActiveTransmissionMsg) {
            return
        }
        // Only attaching sets draftMessage; success and error leave it as it is.
        viewModel.draftMessage.value = true
    }

    override fun onSuccess(message: IMMessage) {
        if (message.targetId != viewModel.targetId || message.conversationType != viewModel.conversationType) {
            return
        }
        AppLogger.instance.log("ChatViewModel", "onSentMessageSuccess: message = $message")
        viewModel.upsertMessage(message)
    }

    override fun onError(message: IMMessage, error: IMError) {
        if (message.targetId != viewModel.targetId || message.conversationType != viewModel.conversationType) {
            return
        }
        AppLogger.instance.warn(
            "ChatViewModel",
            "onSentMessageFailure: message = $message, error = $error"
        )
        viewModel.upsertMessage(message)
    }
}
