/*
 * Serves as the body of a flow. Each collection sends one SendRoomMessageReq through the
 * RequestApi service, suspends until the response callback fires, then emits exactly one
 * ApiResult. suspendCancellableCoroutine bridges the callback to the coroutine: the callback
 * resumes it, and cancellation cancels the job that send returned. The request and response
 * adapters are registered under the call name on every collection, before sending.
 */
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
import com.google.android.gms.internal.measurement.p8_2
import kotlinx.coroutines.flow.FlowCollector

class SendRoomMessageContinuation(
  private val request: SendRoomMessageReq,
  private val client: XrRpcClient,
  private val connectionType: ConnectionType?,
  private val timeout: Int,
  private val traceId: Long?,
  private val priority: Priority?,
  private val biz: String?
) : suspend (FlowCollector<ApiResult<SendRoomMessageRsp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<SendRoomMessageRsp>>): Unit = with(collector) {
  val apiResult = suspendCancellableCoroutine<ApiResult<SendRoomMessageRsp>> { continuation ->
    if (com.google.android.gms.internal.measurement.p8_2.a) {
      RayNetLog.info("RoomMessage", "SendRoomMessageReq requested: $request")
    }
    RequestRegistry.register(
      client.address,
      "RoomMessage.SendRoomMessage",
      SendRoomMessageReq.ADAPTER,
      SendRoomMessageRsp.ADAPTER
    )
    // With no RequestApi available, this throws IllegalStateException inside the suspend block, so
    // collection fails before any request goes out.
    val service = ServiceLocator.get(RequestApi::class.java)
      ?: throw IllegalStateException(
        androidx.appcompat.widget.l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface")
      )
    val requestApi = service as RequestApi
    // The request is encoded to bytes here, and a null connectionType falls back to the client's
    // own connectionType.
    val job = requestApi.send(
      token = client.serviceName,
      url = client.methodName,
      type = connectionType ?: client.connectionType,
      method = client.address,
      query = "RoomMessage.SendRoomMessage",
      reason = timeout,
      body = request.encode(),
      timeout = traceId,
      priority = priority,
      tag = biz
    ) { response: Response2 ->
      if (response.isSuccess()) {
        val data = response.body
        // A success with no payload still resumes with an empty SendRoomMessageRsp rather
        // than null.
        val body = if (data != null) SendRoomMessageRsp.ADAPTER.decode(data) else null
        continuation.resume(ApiResult(body ?: SendRoomMessageRsp(), response.toast, response.serverTime))
        if (com.google.android.gms.internal.measurement.p8_2.a) {
          RayNetLog.info("RoomMessage", "SendRoomMessageReq requested successfully: $body")
        }
      } else {
        // A failure does not resume the continuation here. Instead, a NetException built from the
        // response's codes, messages, toast and body is passed, together with the continuation, to
        // another call.
        com.google.firebase.concurrent.m_2.g(
          NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
          continuation
        )
      }
    }
    // Cancelling the collector also cancels the in-flight request
    continuation.invokeOnCancellation {
      RayNetLog.warn("RoomMessage", "SendRoomMessageReq was canceled")
      job.cancel()
    }
  }
  // Reached only once the continuation has resumed with a value, so each collection emits a single
  // item.
  emit(apiResult)
}
}
