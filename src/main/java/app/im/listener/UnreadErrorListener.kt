package app.im.listener

import com.live.darling.libs.im.core.model.ConversationType
import im.status.IMError

/** Told when clearing a conversation's unread state failed. */
interface UnreadErrorListener {
    fun onError(conversationType: ConversationType, targetId: String, error: IMError)
}
