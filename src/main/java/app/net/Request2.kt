package app.net

import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.ContentType

/**
 * One request on its way through the interceptors: the http and websocket urls it may take, the
 * connection type chosen, the user token, its public parameters and control, the body and its
 * content type, and the time it may take.
 */
data class Request2(
    val inconstantConnectionUrl: String,
    val persistentConnectionUrl: String?,
    val connectionType: ConnectionType,
    val token: String?,
    val publicParams: PublicParams,
    val requestControl: RequestControl,
    val body: ByteArray?,
    val contentType: ContentType,
    val timeoutMs: Long,
)
