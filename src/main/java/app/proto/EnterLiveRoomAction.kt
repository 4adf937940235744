/*
 * Sends one LiveRoom.Enter call and emits its outcome to a FlowCollector as a single
 * ApiResult<EnterRsp2>. On each invocation the action registers the request and response adapters,
 * encodes the request and sends it through the RequestApi obtained from ServiceLocator. It then
 * stays suspended until the response handler resumes it. A successful response is decoded into
 * EnterRsp2. A failed one becomes a NetException that is passed with the continuation to m_2.g.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry

/**
 * Holds the inputs for one call; a null connectionType means the client's own connection type is
 * used at send time.
 */
public class EnterLiveRoomAction(
  public val request: EnterRoomReq,
  public val client: BizRpcClient,
  public val connectionType: ConnectionType?,
  public val timeoutMillis: Int,
  public val requestId: Long?,
  public val priority: Priority?,
  public val requestTag: String?,
) : suspend (FlowCollector<ApiResult<EnterRsp2>>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<ApiResult<EnterRsp2>>): Unit = with(collector) {
    val result = suspendCancellableCoroutine<ApiResult<EnterRsp2>> { continuation ->
      if (p8_2.a) {
        RayNetLog.info("LiveRoom", "Enter requested")
      }

      // Adapters for LiveRoom.Enter are registered under client.address before the send.
      RequestRegistry.register(
        client.address,
        "LiveRoom.Enter",
        EnterRoomReq.ADAPTER,
        EnterRsp2.ADAPTER,
      )

      // With no RequestApi registered, this throws IllegalStateException inside the suspending
      // block, so nothing is sent and nothing is emitted.
      val requestApi = ServiceLocator.get(RequestApi::class.java)
        ?: throw IllegalStateException(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
      val bytes = request.encode()

      // This local shadows the request property, so the cancellation handler below acts on the
      // send handle rather than the EnterRoomReq; the encode above still reads the property.
      val request = requestApi.send(
        token = client.serviceName,
        url = client.methodName,
        type = connectionType ?: client.connectionType,
        method = client.address,
        query = "LiveRoom.Enter",
        reason = timeoutMillis,
        body = bytes,
        timeout = requestId,
        priority = priority,
        tag = requestTag,
        responseHandler = { response ->
          if (response.isSuccess()) {
            val bodyBytes = response.body
            val body = bodyBytes?.let {
              EnterRsp2.ADAPTER.decode(bodyBytes)
            }
            // A success with a null body still resumes, with a default EnterRsp2() in place of the
            // decoded message; logging runs only after the resume.
            continuation.resume(ApiResult(body ?: EnterRsp2(), response.toast, response.serverTime))
            if (p8_2.a) {
              RayNetLog.info("LiveRoom", "Enter requested successfully: $body")
            }
          } else {
            m_2.g(
              NetException(
                response.netCode,
                response.netMessage,
                response.code,
                response.message,
                response.toast,
                response.body,
              ),
              continuation,
            )
          }
        },
      )

      continuation.invokeOnCancellation {
        RayNetLog.warn("LiveRoom", "Enter was canceled")
        request.cancel()
      }
    }
    // Reached only after a successful resume, so each invocation emits exactly one value.
    emit(result)
  }
}
