/*
 * Wraps the unary call "LiveRoom.SudGameLike" as a suspend function for a Flow builder. It
 * registers the adapters under client.address, gets RequestApi from ServiceLocator, encodes and
 * sends the request, and suspends until the callback settles the continuation. On success, one
 * ApiResult is emitted to the collector. Cancelling the coroutine cancels the call.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator

class SudGameLikeCall(
  private val request: SudGameLikeReq,
  private val client: BizRpcClient,
  private val connectionType: ConnectionType?,
  private val serviceId: Int,
  private val traceId: Long?,
  private val priority: Priority?,
  private val tag: String?,
) : suspend (FlowCollector<ApiResult<SudGameLikeResp>>) -> Unit {
  // Sends the request and emits the decoded response; a failed response resumes with NetException.
  override suspend fun invoke(collector: FlowCollector<ApiResult<SudGameLikeResp>>) = collector.emit(suspendCancellableCoroutine<ApiResult<SudGameLikeResp>> { continuation ->
    if (p8_2.a) RayNetLog.info("LiveRoom", "SudGameLike requested: $request")
    // Registers again on each invocation, before the send, using the same address that is later
    // passed as method.
    RequestRegistry.register(client.address, "LiveRoom.SudGameLike", SudGameLikeReq.ADAPTER, SudGameLikeResp.ADAPTER)

    // A missing implementation throws out of invoke before any request is sent.
    val service = ServiceLocator.get(RequestApi::class.java)
      ?: throw IllegalStateException(
        androidx.appcompat.widget.l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface")
      )
    (service as RequestApi).let {
      val bytes = request.encode()
      val call = it.send(
        token = client.serviceName, url = client.methodName, type = connectionType ?: client.connectionType,
        method = client.address, query = "LiveRoom.SudGameLike", reason = serviceId, body = bytes,
        timeout = traceId, priority = priority, tag = tag
      ) { response ->
        if (response.isSuccess) {
          // A success with a null body gives a default SudGameLikeResp, so the emitted result
          // always holds a response.
          val data = response.body?.let { body -> SudGameLikeResp.ADAPTER.decode(body) }
          continuation.resume(ApiResult(data ?: SudGameLikeResp(), response.toast, response.serverTime))
          if (p8_2.a) RayNetLog.info("LiveRoom", "SudGameLike requested successfully: $data")
        } else
          m_2.g(
            NetException(
              response.netCode, response.netMessage,
              response.code, response.message, response.toast, response.body
            ),
            continuation
          )
      }
      // The handler is attached after send so it can cancel that call, and it runs immediately if
      // cancellation came first.
      continuation.invokeOnCancellation {
        RayNetLog.warn("LiveRoom", "SudGameLike was canceled")
        call.cancel()
      }
    }
  })
}
