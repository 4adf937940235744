package app.transport

import app.connect.MessageListener
import app.connect.StateListener
import app.net.PersistentConnectionInfo
import com.live.darling.libs.raynet.okhttp.connection.websocket.WSConnectState
import socket.ConnectionRegistry

/**
 * What the long links of a ConnectionManager report to: each message goes to the frame reader set
 * on it (setListener), each state change to the listeners subscribed to the link's url.
 */
class ConnectionCallback(private val manager: ConnectionManager) : MessageListener, StateListener {

    override fun onMessage(info: PersistentConnectionInfo, bytes: ByteArray) {
        manager.listener?.onMessage(info, bytes)
    }

    override fun onStateChanged(info: PersistentConnectionInfo, old: WSConnectState, new: WSConnectState) {
        val state = ConnectionRegistry.connectState(new)!!
        manager.state.listeners[info.url]?.forEach { it.onStateChanged(info, state) }
    }
}
