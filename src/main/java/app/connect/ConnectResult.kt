package app.connect

import com.live.darling.libs.scommon.RspNotifyControl

/**
 * The outcome of a long link's connect: the server's control when it refused, the error when the
 * socket failed, and the link itself (null when there is no link for the url).
 */
data class ConnectResult(
    val success: Boolean,
    val control: RspNotifyControl?,
    val error: Throwable?,
    val connection: WebSocketConnection?,
)
