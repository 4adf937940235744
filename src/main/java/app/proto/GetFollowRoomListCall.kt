/*
 * Runs one Follow.GetFollowRoomList request as a suspend function over a FlowCollector and emits
 * an ApiResult<GetFollowRoomListResp> built from the reply. invoke registers the path's adapters,
 * gets RequestApi from ServiceLocator, sends the encoded FollowRoomListRequest and waits for the
 * send callback. The RpcCallFactory supplies service, method, name and a default connection type.
 * The constructor supplies reason, timeout, priority, tag and an optional connection type
 * override.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The constructor's method becomes the send's reason, requestService its timeout and name its tag.
 * The value field is the request that gets encoded as the body.
 */
class GetFollowRoomListCall(
    private val value: FollowRoomListRequest,
    private val client: RpcCallFactory,
    private val connectionType: ConnectionType?,
    private val method: Int,
    private val requestService: Long?,
    private val priority: Priority?,
    private val name: String?,
) : suspend (FlowCollector<ApiResult<GetFollowRoomListResp>>) -> Unit {
/**
 * The value emitted to collector is whatever the callback resumes cont with. A failed response
 * does not resume cont here.
 */
override suspend fun invoke(collector: FlowCollector<ApiResult<GetFollowRoomListResp>>): Unit = collector.emit(suspendCancellableCoroutine { cont ->
    if (p8_2.a) {
        // When p8_2.a is true, the whole request value is logged through its string form, not just
        // the path.
        RayNetLog.info(
            tag = "Follow",
            msg = "GetFollowRoomList requested: $value",
        )
    }
    // Runs on every call, before sendDefault, under the same client.name and path used for the
    // request.
    RequestRegistry.register(
        client.name,
        "Follow.GetFollowRoomList",
        FollowRoomListRequest.ADAPTER,
        GetFollowRoomListResp.ADAPTER,
    )
    // A missing RequestApi throws here, after register has already run, so invoke ends with that
    // exception.
    val api = ServiceLocator.get(RequestApi::class.java)
        ?: throw IllegalStateException(
            l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface")
        )
    // The connectionType argument overrides client.connectionType only when it is non-null.
    val handle = (api as RequestApi).send(
        token = client.service,
        url = client.method,
        type = connectionType ?: client.connectionType,
        method = client.name,
        query = "Follow.GetFollowRoomList",
        reason = method,
        body = value.encode(),
        timeout = requestService,
        priority = priority,
        tag = name,
    ) { response ->
        if (!response.isSuccess) {
            // All six response fields go into the NetException, which is passed with cont to m_2.g
            // instead of resuming cont directly.
            m_2.g(
                NetException(
                    response.netCode,
                    response.netMessage,
                    response.code,
                    response.message,
                    response.toast,
                    response.body,
                ),
                cont,
            )
            // Skips decode, resume and logging for the failed response.
            return@send
        }
        // A null body yields GetFollowRoomListResp(0) rather than an error.
        val payload = response.body?.let(GetFollowRoomListResp.ADAPTER::decode)
        // The result pairs the data with the response's toast and serverTime.
        cont.resume(
            ApiResult(
                payload ?: GetFollowRoomListResp(),
                response.toast,
                response.serverTime,
            )
        )
        // This log runs after resume. It shows payload before the fallback, so it prints null when
        // the body was absent.
        if (p8_2.a) {
            RayNetLog.info(
                tag = "Follow",
                msg = "GetFollowRoomList requested successfully: $payload",
            )
        }
    }
    // If the waiting coroutine is cancelled, this logs a warning and calls cancel on the handle
    // from send.
    cont.invokeOnCancellation {
        RayNetLog.warn(
            tag = "Follow",
            msg = "GetFollowRoomList was canceled",
        )
        handle.cancel()
    }
})
}
