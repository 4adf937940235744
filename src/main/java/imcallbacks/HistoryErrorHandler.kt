package imcallbacks

import app.logging.AppLogger
import im.status.IMError

/** ChatMessageViewModel's failure callback of the first local history load: the error is logged. */
object HistoryErrorHandler : (IMError) -> Unit {
    override fun invoke(error: IMError) {
        AppLogger.instance.warn("ChatViewModel", "getHistoryMessages failed: $error")
    }
}
