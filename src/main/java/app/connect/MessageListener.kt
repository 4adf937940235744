package app.connect

import app.net.PersistentConnectionInfo

/** Takes each message a long link receives (WebSocketConnection), with the link it came on. */
interface MessageListener {
    fun onMessage(info: PersistentConnectionInfo, bytes: ByteArray)
}
