/*
 * Runs when a token arrives: it passes the token and the stored user id to the manager's connect,
 * then reports CONNECTED to each listener from getListeners and lastly to the manager's
 * StatusEmitter.
 */
package im

import app.im.mapping.ImConnectStatusMapper
import io.rong.imlib.IRongCoreListener

internal class ConnectedCallback(
    private val manager: BaseImManager<*>,
    private val userId: String
) : (String) -> Unit {
    override fun invoke(p1: String) {

        manager.connect(token= p1, userId= userId)
        val connectionStatus = ImConnectStatusMapper.toImConnectStatus(
            IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED)
        val statusEmitter = manager.statusEmitter
        val  emitters =  listOf(statusEmitter)
        val listeners = manager.getListeners()
        (listeners + emitters).forEach {
            it.onConnectionStatusChanged(connectionStatus)
        }

    }

}
