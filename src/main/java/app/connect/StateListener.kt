package app.connect

import app.net.PersistentConnectionInfo
import com.live.darling.libs.raynet.okhttp.connection.websocket.WSConnectState

/** Told of each state change of a long link (WebSocketConnection.changeState). */
interface StateListener {
    fun onStateChanged(info: PersistentConnectionInfo, old: WSConnectState, new: WSConnectState)
}
