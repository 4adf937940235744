package imcallbacks

import app.logging.AppLogger
import im.status.IMError

/** ChatMessageViewModel's failure callback of getConversation: the error is logged. */
object ConversationErrorHandler : (IMError) -> Unit {
    override fun invoke(error: IMError) {
        AppLogger.instance.warn("ChatViewModel", "getConversation failed: $error")
    }
}
