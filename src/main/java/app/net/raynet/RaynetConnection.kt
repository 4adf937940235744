package app.net.raynet

import app.net.Interceptor2
import app.net.PublicParams
import app.net.RequestControl
import app.net.Response2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.raynet.base.publish.Priority

/**
 * The request queue NetworkManager sends through (TaskManager): ids, the interceptors handed over
 * at init, and connect, which queues one request and suspends until its Response2.
 */
interface RaynetConnection {

    suspend fun connect(
        source: Long,
        timeoutMillis: Long,
        appKey: String,
        path: String?,
        connectionType: ConnectionType,
        sessionId: String?,
        request: PublicParams,
        control: RequestControl,
        body: ByteArray?,
        contentType: ContentType,
        priority: Priority
    ): Response2

    val id: Long

    fun close()

    fun setPending(interceptors: ArrayList<Interceptor2>)
}
