package app.im.listener

import com.live.darling.libs.im.core.model.IMMessage

/** Receives the IM messages RongCloudMessageImpl delivers: signals to onSignal, all else to onMessage. */
interface MessageListener {
    fun onMessage(message: IMMessage)

    fun onSignal(message: IMMessage)
}
