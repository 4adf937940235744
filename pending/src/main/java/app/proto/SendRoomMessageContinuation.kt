package app.proto

import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.net.Response2
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.lifecycle.RayNetLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network4.RequestApi
import app.locator.ServiceLocator
import kotlin.coroutines.resume

/**
 * A cold Flow. Each collection sends a new request and emits exactly one ApiResult.
 */
public fun sendRoomMessage(
  request: SendRoomMessage,
  target: XrRpcClient,
  connectionType: ConnectionType?,
  timeout: Int,
  traceId: Long?,
  priority: Priority,
  biz: String?
): Flow<ApiResult<SendRoomMessageResponse>> = flow {
  val apiResult = suspendCancellableCoroutine<ApiResult<SendRoomMessageResponse>> { continuation ->
    if (com.google.android.gms.internal.measurement.p8_2.a) {
      RayNetLog.info("RoomMessage", "SendRoomMessage requested: $request")
    }
    RequestRegistry.register(
      target.address,
      "RoomMessage.SendRoomMessage",
      SendRoomMessage.ADAPTER,
      SendRoomMessageResponse.ADAPTER
    )
    // With no RequestApi registered this throws inside the suspend block, so the collector
    // receives the IllegalStateException.
    val service = ServiceLocator.get(RequestApi::class.java)
      ?: throw IllegalStateException(
        androidx.appcompat.widget.l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface")
      )
    val requestApi = service as RequestApi
    val job = requestApi.dispatch(
      service = target.serviceName,
      method = target.methodName,
      connectionType = connectionType ?: target.connectionType,
      route = target.address,
      requestName = "RoomMessage.SendRoomMessage",
      timeout = timeout,
      body = request.encode(),
      traceId = traceId,
      priority = priority,
      biz = biz
    ) { response: Response2 ->
      if (response.isSuccess()) {
        val data = response.data
        // A success with no payload still resumes with an empty SendRoomMessageResponse rather
        // than null.
        val body = if (data != null) SendRoomMessageResponse.ADAPTER.decode(data) else null
        continuation.resume(ApiResult(body ?: SendRoomMessageResponse(), response.seqId, response.extra))
        if (com.google.android.gms.internal.measurement.p8_2.a) {
          RayNetLog.info("RoomMessage", "SendRoomMessage requested successfully: $body")
        }
      } else {
        // A non-success response becomes a NetException carrying its code, msg, service, method,
        // seqId and raw data.
        com.google.firebase.concurrent.m_2.g(
          NetException(response.code, response.msg, response.service, response.method, response.seqId, response.data),
          continuation
        )
      }
    }
    // Cancelling the collector also cancels the in-flight request
    continuation.invokeOnCancellation {
      RayNetLog.warn("RoomMessage", "SendRoomMessage was canceled")
      job.cancel()
    }
  }
  // Emitting happens only after the callback has resumed the continuation, outside the network
  // callback.
  emit(apiResult)
}
