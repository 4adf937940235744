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
 * Each call emits one ApiResult. The result is built from the single response the sendDefault
 * callback receives.
 */
suspend fun FlowCollector<ApiResult<CreateRoomResponse>>.createRoom(
    value: CreateRoomRequest,
    service: LiveRoomRoute,
    connectionType: ConnectionType?,
    method: Int,
    requestService: Long?,
    priority: Priority,
    name: String?,
): Unit = emit(suspendCancellableCoroutine { cont ->
    if (p8_2.a) {
        RayNetLog.info(
            tag = "LiveRoom",
            message = "Create requested: $value",
        )
    }
    // Registration keyed by service.address precedes the send that uses the same address and path.
    RequestRegistry.register(
        service.address,
        "LiveRoom.Create",
        CreateRoomRequest.ADAPTER,
        CreateRoomResponse.ADAPTER,
    )
    // No RequestApi means an IllegalStateException from inside the suspend block. No request is
    // issued.
    val api = ServiceLocator.get(RequestApi::class.java)
        ?: throw IllegalStateException(
            l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface")
        )
    // A caller-supplied connectionType wins. Null means service.connectionType is used.
    val handle = (api as RequestApi).send(
        token = service.serviceName,
        url = service.methodName,
        type = connectionType ?: service.connectionType,
        method = service.address,
        query = "LiveRoom.Create",
        reason = method,
        body = value.encode(),
        timeout = requestService,
        priority = priority,
        tag = name,
    ) { response ->
        if (!response.isSuccess) {
            m_2.g(
                NetException(
                    response.code,
                    response.message,
                    response.detail,
                    response.extra,
                    response.toast,
                    response.body,
                ),
                cont,
            )
            // Without this return the success code would resume cont a second time.
            return@sendDefault
        }
        // An empty body still produces a result, with data set to CreateRoomResponse(0).
        val payload = response.body?.let(CreateRoomResponse.ADAPTER::decode)
        cont.resume(
            ApiResult(
                payload ?: CreateRoomResponse(0),
                response.toast,
                response.serverTime,
            )
        )
        if (p8_2.a) {
            RayNetLog.info(
                tag = "LiveRoom",
                message = "Create requested successfully: $payload",
            )
        }
    }
    // Cancellation of the caller's coroutine also cancels the request via handle.
    cont.invokeOnCancellation {
        RayNetLog.warn(
            tag = "LiveRoom",
            message = "Create was canceled",
        )
        handle.cancel()
    }
})
