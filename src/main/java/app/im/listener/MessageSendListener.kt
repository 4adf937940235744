package app.im.listener

import com.live.darling.libs.im.core.model.IMMessage
import im.status.IMError

/** Follows one outgoing message: stored (attached), sent, or failed. */
interface MessageSendListener {
    fun onAttached(message: IMMessage)

    fun onSuccess(message: IMMessage)

    fun onError(message: IMMessage, error: IMError)
}
