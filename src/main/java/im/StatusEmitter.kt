/*
 * Logs each connection status under the AbsImManager tag, then emits its type into the manager's
 * status flow from a coroutine on the manager's scope, so the flow updates after this call
 * returns.
 */
package im

import app.logging.AppLogger
import im.status.IMConnectionStatus
import kotlinx.coroutines.launch

class StatusEmitter(private val manager: BaseImManager<*>) : ConnectionStatusListener {
    override fun onConnectionStatusChanged(status: IMConnectionStatus) {
        // 打印日志
        val logString = "status emit $status"
        AppLogger.instance.log("AbsImManager", logString)

        // 启动协程发射数据
        manager.scope.launch {
            val type =  status.type
            manager.connectionStatus.emit(value = type)
        }
    }
}
