package app.im.listener

import com.live.darling.libs.im.core.model.ConversationType

/** Told when the unread state of a conversation was cleared. */
interface ConversationReadListener {
    fun onConversationRead(conversationType: ConversationType)
}
