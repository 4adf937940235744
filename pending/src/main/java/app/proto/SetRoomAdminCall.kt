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
 * Exactly one ApiResult is emitted, after the callback resumes cont with the decoded response.
 */
suspend fun FlowCollector<ApiResult<SetRoomAdminResponse>>.setRoomAdmin(
    value: SetRoomAdminRequest,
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
            message = "SetRoomAdmin requested: $value",
        )
    }
    // Happens on every call, before sendDefault, with the path the request is then sent on.
    RequestRegistry.register(
        service.address,
        "LiveRoom.SetRoomAdmin",
        SetRoomAdminRequest.ADAPTER,
        SetRoomAdminResponse.ADAPTER,
    )
    // This exception is raised inside the suspend block, before any network send, when RequestApi
    // is unregistered.
    val api = ServiceLocator.get(RequestApi::class.java)
        ?: throw IllegalStateException(
            l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface")
        )
    // The connectionType argument is used when non-null. Otherwise service.connectionType applies.
    val handle = (api as RequestApi).send(
        token = service.serviceName,
        url = service.methodName,
        type = connectionType ?: service.connectionType,
        method = service.address,
        query = "LiveRoom.SetRoomAdmin",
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
            // Leaves the callback so the failure branch is the only one to touch cont.
            return@sendDefault
        }
        // If body is null, data becomes SetRoomAdminResponse(0).
        val payload = response.body?.let(SetRoomAdminResponse.ADAPTER::decode)
        cont.resume(
            ApiResult(
                payload ?: SetRoomAdminResponse(0),
                response.toast,
                response.serverTime,
            )
        )
        if (p8_2.a) {
            RayNetLog.info(
                tag = "LiveRoom",
                message = "SetRoomAdmin requested successfully: $payload",
            )
        }
    }
    // Cancelling the coroutine cancels the in-flight request. The handler runs at once if
    // cancellation already happened.
    cont.invokeOnCancellation {
        RayNetLog.warn(
            tag = "LiveRoom",
            message = "SetRoomAdmin was canceled",
        )
        handle.cancel()
    }
})
