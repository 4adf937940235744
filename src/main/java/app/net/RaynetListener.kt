package app.net

import com.live.darling.libs.raynet.base.publish.ConnectState

/** Told of each state change of a long link (RaynetPublisher.subscribe). */
interface RaynetListener {
    fun onStateChanged(urlInfo: PersistentConnectionInfo, newState: ConnectState)
}
