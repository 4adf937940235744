package socket

import android.net.ConnectivityManager
import android.net.Network
import app.backup.BackupDomainInterceptor
import app.connect.ConnectResult
import app.connect.DefaultConnectStrategy
import app.connect.WebSocketConnection
import app.connection.BackupInfo
import app.net.RaynetListener
import app.transport.ConnectionCallback
import com.live.darling.libs.raynet.base.publish.ConnectState
import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.raynet.okhttp.connection.websocket.WSConnectState
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import okhttp3.OkHttpClient

/**
 * The long links of ConnectionManager, one a url: opened by sendMessage (the connect of
 * NetworkManager), asked for by upload (obtainConnection), closed all at once by close. Their
 * messages and state changes go to connectionCallback; listeners are told of each state change.
 */
class ConnectionRegistry {
    lateinit var okHttpClient: OkHttpClient
    var timeout = 0L
    lateinit var connectivityManager: ConnectivityManager
    lateinit var connectionCallback: ConnectionCallback

    val listeners = ConcurrentHashMap<String, ConcurrentLinkedDeque<RaynetListener>>()
    private val connections = ConcurrentHashMap<String, WebSocketConnection>()

    /** The network is back: a link waiting to reconnect tries now. */
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            DefaultConnectStrategy.resume()
        }
    }

    /** Opens the long link to url with these headers, in place of any link to it before. */
    suspend fun sendMessage(url: String, token: String?, contentType: ContentType, pubParams: ByteArray, reqControl: ByteArray) {
        val connection = WebSocketConnection(
            okHttpClient, url, token ?: "", contentType, pubParams, reqControl,
            connectionCallback, connectionCallback, timeout
        )
        connections.put(url, connection)?.destroy()
        connection.awaitConnectResult()
    }

    /** The link to url, connected if it can be; a result without a connection when there is none. */
    suspend fun obtainConnection(url: String): ConnectResult {
        val connection = connections[url] ?: return ConnectResult(false, null, null, null)
        return connection.awaitConnectResult()
    }

    fun stateOf(url: String): ConnectState? = connectState(connections[url]?.state)

    fun backupInfoOf(url: String): BackupInfo? = BackupDomainInterceptor.backupDomainCache[url]

    suspend fun close() {
        for (url in connections.keys) {
            connections.remove(url)?.destroy()
        }
    }

    companion object {
        /** A link's state as the transport's listeners know it. */
        fun connectState(state: WSConnectState?): ConnectState? = when (state) {
            null -> null
            WSConnectState.INITIALIZED -> ConnectState.NONE
            WSConnectState.CONNECTING -> ConnectState.CONNECTING
            WSConnectState.OPEN -> ConnectState.OPEN
            WSConnectState.CLOSING, WSConnectState.CLOSED, WSConnectState.DEAD -> ConnectState.CLOSED
        }
    }
}
