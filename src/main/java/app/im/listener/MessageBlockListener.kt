package app.im.listener

import com.live.darling.libs.im.core.model.IMMessage

/** Told of a message the sender recalled (RecallListenerWrapper). */
interface MessageBlockListener {
    fun onMessageRecalled(message: IMMessage)
}
