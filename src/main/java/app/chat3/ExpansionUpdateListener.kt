/*
 * When a message's expansion changes, logs the message and upserts it into the list, but only if
 * its target id and conversation type match the open conversation. Other messages are ignored.
 */
package app.chat3

import app.logging.AppLogger
import com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel
import com.live.darling.libs.im.core.model.IMMessage
import app.im.listener.MessageExpansionListener

class ExpansionUpdateListener(private val viewModel: ChatMessageViewModel) :
    MessageExpansionListener {

    override fun onExpansionChanged(message: IMMessage) {
        if (message.targetId == viewModel.targetId && message.conversationType == viewModel.conversationType) {
            AppLogger.instance.log(
                "ChatViewModel",
                "onMessageExpansionUpdate: message = $message"
            )
            viewModel.upsertMessage(message)
        }
    }
}
