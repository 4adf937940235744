/*
 * Wraps the unary call "RoomList.HotRoomGuideExpose" as a suspend function that a Flow builder can
 * run. Each run registers the request and response adapters, finds RequestApi through
 * ServiceLocator, encodes and sends the request, and then suspends until the send callback settles
 * the continuation. A successful response becomes one ApiResult emitted to the collector.
 * Cancelling the coroutine cancels the underlying call.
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
import relation.RelationServiceFactory
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator

class HotRoomGuideExposeCall(
  private val request: HotRoomExposeRequest,
  private val client: RelationServiceFactory,
  private val connectionType: ConnectionType?,
  private val serviceId: Int,
  private val traceId: Long?,
  private val priority: Priority?,
  private val tag: String?,
) : suspend (FlowCollector<ApiResult<HotRoomExposeResp>>) -> Unit {
  // Sends the request and emits the decoded response; a failed response resumes with NetException.
  override suspend fun invoke(collector: FlowCollector<ApiResult<HotRoomExposeResp>>) = collector.emit(suspendCancellableCoroutine<ApiResult<HotRoomExposeResp>> { continuation ->
    if (p8_2.a) RayNetLog.info("RoomList", "HotRoomGuideExpose requested: $request")
    // Registers on every invocation, before sending, keyed by client.firstValue and the method
    // name.
    RequestRegistry.register(client.firstValue, "RoomList.HotRoomGuideExpose", HotRoomExposeRequest.ADAPTER, HotRoomExposeResp.ADAPTER)

    // With no implementation registered, the exception escapes to the caller of invoke before
    // anything is sent.
    val service = ServiceLocator.get(RequestApi::class.java)
      ?: throw IllegalStateException(
        androidx.appcompat.widget.l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface")
      )
    (service as RequestApi).let {
      val bytes = request.encode()
      // A null connectionType falls back to the client's own type; the request is encoded before
      // this call.
      val call = it.send(
        token = client.secondValue, url = client.thirdValue, type = connectionType ?: client.connectionType,
        method = client.firstValue, query = "RoomList.HotRoomGuideExpose", reason = serviceId, body = bytes,
        timeout = traceId, priority = priority, tag = tag
      ) { response ->
        if (response.isSuccess) {
          // A success with no body decodes to nothing, so a default HotRoomExposeResp is used and
          // the result is never null.
          val data = response.body?.let { body -> HotRoomExposeResp.ADAPTER.decode(body) }
          continuation.resume(ApiResult(data ?: HotRoomExposeResp(), response.toast, response.serverTime))
          if (p8_2.a) RayNetLog.info("RoomList", "HotRoomGuideExpose requested successfully: $data")
        } else
          m_2.g(
            NetException(
              response.netCode, response.netMessage,
              response.code, response.message, response.toast, response.body
            ),
            continuation
          )
      }
      // The handler is attached after send returns, so it can reach the returned call; if the
      // coroutine was already cancelled, the handler runs at once.
      continuation.invokeOnCancellation {
        RayNetLog.warn("RoomList", "HotRoomGuideExpose was canceled")
        call.cancel()
      }
    }
  })
}
