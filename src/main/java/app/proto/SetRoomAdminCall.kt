/*
 * Runs one LiveRoom.SetRoomAdmin request as a suspend function over a FlowCollector and emits an
 * ApiResult<SetRoomAdminRsp> when the reply succeeds. invoke registers the path's adapters,
 * resolves RequestApi through ServiceLocator, sends the encoded SetRoomAdminReq and stays
 * suspended until the callback handles the response. Cancelling while suspended cancels the send
 * handle.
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
 * Holds one SetRoomAdminReq and its send options. method is sent as reason, requestService as
 * timeout and name as tag.
 */
class SetRoomAdminCall(
    private val value: SetRoomAdminReq,
    private val client: BizRpcClient,
    private val connectionType: ConnectionType?,
    private val method: Int,
    private val requestService: Long?,
    private val priority: Priority?,
    private val name: String?,
) : suspend (FlowCollector<ApiResult<SetRoomAdminRsp>>) -> Unit {
/**
 * The single emit happens after cont resumes. For failures this code only passes cont to m_2.g.
 */
override suspend fun invoke(collector: FlowCollector<ApiResult<SetRoomAdminRsp>>): Unit = collector.emit(suspendCancellableCoroutine { cont ->
    if (p8_2.a) {
        // The request value is included in the log, but only when p8_2.a is true.
        RayNetLog.info(
            tag = "LiveRoom",
            msg = "SetRoomAdmin requested: $value",
        )
    }
    // This runs before every send, keyed by client.address, which is also the send's method.
    RequestRegistry.register(
        client.address,
        "LiveRoom.SetRoomAdmin",
        SetRoomAdminReq.ADAPTER,
        SetRoomAdminRsp.ADAPTER,
    )
    // A missing RequestApi throws after registration, ending invoke without an emit.
    val api = ServiceLocator.get(RequestApi::class.java)
        ?: throw IllegalStateException(
            l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface")
        )
    // The connectionType argument is used when non-null. Otherwise client.connectionType applies.
    val handle = (api as RequestApi).send(
        token = client.serviceName,
        url = client.methodName,
        type = connectionType ?: client.connectionType,
        method = client.address,
        query = "LiveRoom.SetRoomAdmin",
        reason = method,
        body = value.encode(),
        timeout = requestService,
        priority = priority,
        tag = name,
    ) { response ->
        if (!response.isSuccess) {
            // All six response fields go into the NetException, which is given with cont to m_2.g.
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
            // Failed responses stop here, before decoding or resuming.
            return@send
        }
        // If body is null, data becomes SetRoomAdminRsp(0).
        val payload = response.body?.let(SetRoomAdminRsp.ADAPTER::decode)
        // The result carries the response's toast and serverTime together with the data.
        cont.resume(
            ApiResult(
                payload ?: SetRoomAdminRsp(),
                response.toast,
                response.serverTime,
            )
        )
        // Logged after resume, and an absent body shows as null in the message.
        if (p8_2.a) {
            RayNetLog.info(
                tag = "LiveRoom",
                msg = "SetRoomAdmin requested successfully: $payload",
            )
        }
    }
    // Added after send returns. Cancellation logs a warning and calls cancel on the handle.
    cont.invokeOnCancellation {
        RayNetLog.warn(
            tag = "LiveRoom",
            msg = "SetRoomAdmin was canceled",
        )
        handle.cancel()
    }
})
}
