/*
 * Sends one ChatImSvc.GetCallVideoCard request over the transport described by a
 * RelationStreamFactory and emits the single result into a FlowCollector. On each invoke, the
 * request and response adapters are registered under client.firstValue, and the request is encoded
 * and passed to RequestApi.send. The call then suspends until the send callback resumes it. A
 * successful reply becomes an ApiResult that is emitted, while a failed one becomes a NetException
 * thrown to the caller. Cancelling the waiting coroutine logs a warning and cancels the call
 * handle.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import relation.RelationStreamFactory
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator

/**
 * Invoking an instance with a collector performs one request; the fields only hold the per-call
 * settings passed through to send.
 */
class GetCallVideoCardCall : suspend (FlowCollector<ApiResult<GetCallVideoCardResp>>) -> Unit {
  val request: GetCallVideoCardReq
  val client: RelationStreamFactory
  /**
   * Null means the factory's own connectionType is used.
   */
  val connectionType: ConnectionType?
  val timeout: Int
  val seqId: Long?
  val priority: Priority?
  val traceId: String?

  constructor(request: GetCallVideoCardReq, client: RelationStreamFactory, cType: ConnectionType?, timeout: Int, seqId: Long?, priority: Priority?, traceId: String?) {
    this.request = request
    this.client = client
    this.connectionType = cType
    this.timeout = timeout
    this.seqId = seqId
    this.priority = priority
    this.traceId = traceId
  }
  /**
   * The emit runs only after the continuation resumes, so the collector sees at most one value per
   * invocation.
   */
  override suspend operator fun invoke(requestSender: FlowCollector<ApiResult<GetCallVideoCardResp>>) {
    suspendCancellableCoroutine<ApiResult<GetCallVideoCardResp>> { cont ->
      run {
        // Logging of the request happens only when p8_2.a is true.
        if (p8_2.a) { RayNetLog.info("ChatImSvc", "GetCallVideoCard requested: $request") }
        // client.firstValue is the registry key and is also passed as method to send, so the
        // adapters are found under the same value the request uses.
        RequestRegistry.register(client.firstValue, "ChatImSvc.GetCallVideoCard", GetCallVideoCardReq.ADAPTER, GetCallVideoCardResp.ADAPTER)
        // Without a RequestApi in ServiceLocator, invoke fails with IllegalStateException and no
        // request is sent.
        val callHandle = ServiceLocator.get(RequestApi::class.java).let {
          it ?: throw IllegalStateException("Need impl " + RequestApi::class.java + " interface")
        }.send(token = client.secondValue, url = client.thirdValue, type = connectionType?:client.connectionType, method = client.firstValue, query = "ChatImSvc.GetCallVideoCard", reason = timeout, body = request.encode(), timeout = seqId, priority = priority, tag = traceId) {
          if (it.isSuccess()) {
            val response = it.body?.let { GetCallVideoCardResp.ADAPTER.decode(it) }
            // A successful reply with no body yields a default GetCallVideoCardResp, so a null
            // response is never emitted.
            cont.resume(ApiResult(response ?: GetCallVideoCardResp(), it.toast, it.serverTime))
            if (p8_2.a) { RayNetLog.info("ChatImSvc", "GetCallVideoCard requested successfully: $response") }
          } else {
            // The failure path resumes with an exception, so invoke throws the NetException and
            // the collector receives nothing.
            cont.resumeWithException(NetException(it.netCode, it.netMessage, it.code, it.message, it.toast, it.body))
          }
        }
        // Attached after send returns, so the handler always has a handle to cancel.
        cont.invokeOnCancellation {
          RayNetLog.warn("ChatImSvc", "GetCallVideoCard was canceled")
          callHandle.cancel()
        }
      }
    }.let {
      requestSender.emit(it)
    }
  }
}
