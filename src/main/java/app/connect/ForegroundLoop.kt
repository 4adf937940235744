package app.connect

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The body of a long link's connect job: parks until awaitConnectResult asks for a connection,
 * runs the reconnect loop and hands its result to the waiter, until the link is destroyed.
 */
internal suspend fun ForegroundLoop(conn: WebSocketConnection) {
    while (!conn.released) {
        suspendCancellableCoroutine<Int> { conn.pendingConnectWaiter = it }
        val result = conn.runReconnectLoop()
        conn.connectWaiter?.resume(result)
        conn.connectWaiter = null
    }
}
