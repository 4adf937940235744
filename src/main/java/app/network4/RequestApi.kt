/*
 * Each send variant takes a callback for the Response2 and returns a Deferred for the pending
 * call. The interface also sets up the client, registers push listeners by method name and
 * connection listeners by action, reads the server time and cancels requests by url.
 */
package app.network4

import android.app.Application
import app.cache.AppSettings
import app.net.PushListener
import app.net.RaynetListener
import app.net.Response2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.raynet.base.publish.HttpMethod
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Deferred

/**
 * Network client: send sends one message, sendBatch a list, sendHttp a plain HTTP call through
 * the gateway. Defaults as the callers leave them out: no urls, PERSISTENT_PRECEDE, PROTOBUF, no
 * timeout, MIDDLE priority and an empty tag.
 */
interface RequestApi {

    /**
     * Only token, url, type, contentType, timeout, priority and tag have defaults. method, query,
     * reason and body must always be passed, though method, query and body may be null.
     */
    fun send(
        token: String? = null,
        url: String? = null,
        type: ConnectionType = ConnectionType.PERSISTENT_PRECEDE,
        method: String?,
        query: String?,
        reason: Int,
        body: ByteArray?,
        contentType: ContentType = ContentType.PROTOBUF,
        timeout: Long? = null,
        priority: Priority? = Priority.MIDDLE,
        tag: String? = "",
        responseHandler: (Response2) -> Unit
    ): Deferred<Any?>

    /**
     * None of these parameters has a default. Here method is an HttpMethod rather than send's
     * String, and query is a map of parameters.
     */
    fun sendHttp(
        token: String?,
        url: String?,
        reason: Int,
        extension: String?,
        method: HttpMethod,
        query: Map<String, String>?,
        body: ByteArray?,
        type: ConnectionType,
        contentType: ContentType,
        timeout: Long?,
        priority: Priority,
        tag: String?,
        responseHandler: (Response2) -> Unit
    ): Deferred<Any?>

    /**
     * One call carries several BaseRequest objects, and the single handler takes a Response2.
     * There are no defaults here either.
     */
    fun sendBatch(
        token: String?,
        url: String?,
        reason: Int,
        requests: List<BaseRequest<*, *>>,
        type: ConnectionType,
        timeout: Long?,
        priority: Priority,
        tag: String?,
        handler: (Response2) -> Unit
    ): Deferred<Any?>

    /**
     * Two set-up calls exist: this one takes the application and AppSettings, and initialize below
     * takes no arguments.
     */
    fun init(application: Application, config: AppSettings)

    /**
     * The key is the method name, in the "Svc.Method" form that PushListener describes.
     */
    fun registerPush(method: String, push: PushListener)

    fun getServerTime(): Long

    fun addListener(action: String, connectionObserver: RaynetListener)

    fun cancelRequest(url: String): Int

    fun initialize()
}
