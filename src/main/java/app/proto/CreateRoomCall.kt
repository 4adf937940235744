/*
 * Runs one LiveRoom.Create request as a suspend function over a FlowCollector, the same shape as a
 * kotlinx flow { } block, and emits an ApiResult<CreateRsp2> once the response arrives. invoke
 * first registers the request and response adapters for the path, then looks up RequestApi through
 * ServiceLocator and sends the encoded CreateRoomReq. It stays suspended until the send callback
 * handles the response. Routing values come from the BizRpcClient, while connection type, timeout,
 * priority and tag come from the constructor.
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
 * Each instance holds one request value and its send options. The constructor's method is passed
 * as the send's reason, requestService as its timeout and name as its tag.
 */
class CreateRoomCall(
    private val value: CreateRoomReq,
    private val client: BizRpcClient,
    private val connectionType: ConnectionType?,
    private val method: Int,
    private val requestService: Long?,
    private val priority: Priority?,
    private val name: String?,
) : suspend (FlowCollector<ApiResult<CreateRsp2>>) -> Unit {
/**
 * emit runs only after cont is resumed with a value, so a successful invoke emits exactly one
 * ApiResult. On a failed response this callback never resumes cont itself and hands cont to m_2.g.
 */
override suspend fun invoke(collector: FlowCollector<ApiResult<CreateRsp2>>): Unit = collector.emit(suspendCancellableCoroutine { cont ->
    if (p8_2.a) {
        RayNetLog.info(
            tag = "LiveRoom",
            msg = "Create requested",
        )
    }
    // Registration keyed by client.address precedes the send that uses the same address and path.
    RequestRegistry.register(
        client.address,
        "LiveRoom.Create",
        CreateRoomReq.ADAPTER,
        CreateRsp2.ADAPTER,
    )
    // This runs after registration, inside the suspend block. A missing RequestApi throws out of
    // invoke, and nothing is emitted.
    val api = ServiceLocator.get(RequestApi::class.java)
        ?: throw IllegalStateException(
            l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface")
        )
    // A caller-supplied connectionType wins. Null means client.connectionType is used.
    val handle = (api as RequestApi).send(
        token = client.serviceName,
        url = client.methodName,
        type = connectionType ?: client.connectionType,
        method = client.address,
        query = "LiveRoom.Create",
        reason = method,
        body = value.encode(),
        timeout = requestService,
        priority = priority,
        tag = name,
    ) { response ->
        if (!response.isSuccess) {
            // The NetException carries netCode, netMessage, code, message, toast and body, so both
            // sets of codes and messages reach whatever receives it.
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
            // Returning here skips decoding, resume and the success log.
            return@send
        }
        // An empty body still produces a result, with data set to CreateRsp2(0).
        val payload = response.body?.let(CreateRsp2.ADAPTER::decode)
        // toast and serverTime are taken from the response and placed next to the data.
        cont.resume(
            ApiResult(
                payload ?: CreateRsp2(),
                response.toast,
                response.serverTime,
            )
        )
        // This log runs after resume. It prints payload from before the fallback, so an empty body
        // logs as null.
        if (p8_2.a) {
            RayNetLog.info(
                tag = "LiveRoom",
                msg = "Create requested successfully: $payload",
            )
        }
    }
    // Registered only after send has returned a handle. Cancelling the suspended coroutine logs a
    // warning and cancels that request handle.
    cont.invokeOnCancellation {
        RayNetLog.warn(
            tag = "LiveRoom",
            msg = "Create was canceled",
        )
        handle.cancel()
    }
})
}
