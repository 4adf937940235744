/*
 * Sends one LiveRoom.ChangeSeatPerm request and hands the single result to a FlowCollector.
 * Calling invoke first registers the request and response adapters. It then looks up RequestApi
 * through ServiceLocator and sends the encoded request with a callback. That callback resumes the
 * suspended coroutine with an ApiResult, or fails it with a NetException. The collector receives a
 * value only after that resume, and cancelling the waiting coroutine cancels the call handle.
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
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator

/**
 * An instance is a suspend function of a FlowCollector, so it runs by invoking it with the
 * collector that should get the result; each invocation sends a fresh request.
 */
class ChangeSeatPermCall : suspend (FlowCollector<ApiResult<ChangeSeatPermRsp>>) -> Unit {
  val request: ChangeSeatPermReq
  val client: BizRpcClient
  /**
   * When null, the connection type is taken from client.connectionType at send time.
   */
  val connectionType: ConnectionType?
  val timeout: Int
  val seqId: Long?
  val priority: Priority?
  val traceId: String?

  constructor(request: ChangeSeatPermReq, client: BizRpcClient, cType: ConnectionType?, timeout: Int, seqId: Long?, priority: Priority?, traceId: String?) {
    this.request = request
    this.client = client
    this.connectionType = cType
    this.timeout = timeout
    this.seqId = seqId
    this.priority = priority
    this.traceId = traceId
  }
  /**
   * Suspends until the send callback fires, then emits exactly one value; on failure the
   * NetException is thrown here and nothing is emitted.
   */
  override suspend operator fun invoke(requestSender: FlowCollector<ApiResult<ChangeSeatPermRsp>>) {
    suspendCancellableCoroutine<ApiResult<ChangeSeatPermRsp>> { cont ->
      run {
        // The request is logged only when p8_2.a is true.
        if (p8_2.a) { RayNetLog.info("LiveRoom", "ChangeSeatPerm requested: $request") }
        // The adapters are registered under client.address, the same key passed to sendDefault
        // below.
        RequestRegistry.register(client.address, "LiveRoom.ChangeSeatPerm", ChangeSeatPermReq.ADAPTER, ChangeSeatPermRsp.ADAPTER)
        // A missing RequestApi throws IllegalStateException out of invoke before anything is sent.
        val callHandle = ServiceLocator.get(RequestApi::class.java).let {
          it ?: throw IllegalStateException("Need impl " + RequestApi::class.java + " interface")
        }.send(token = client.serviceName, url = client.methodName, type = connectionType?:client.connectionType, method = client.address, query = "LiveRoom.ChangeSeatPerm", reason = timeout, body = request.encode(), timeout = seqId, priority = priority, tag = traceId) {
          if (it.isSuccess()) {
            // A successful reply without a body gives a null response, which becomes a default
            // ChangeSeatPermRsp.
            val response = it.body?.let { ChangeSeatPermRsp.ADAPTER.decode(it) }
            cont.resume(ApiResult(response ?: ChangeSeatPermRsp(), it.toast, it.serverTime))
            if (p8_2.a) { RayNetLog.info("LiveRoom", "ChangeSeatPerm requested successfully: $response") }
          } else {
            // Every error detail from the reply, including its body, is carried in the exception
            // that invoke rethrows.
            cont.resumeWithException(NetException(it.netCode, it.netMessage, it.code, it.message, it.toast, it.body))
          }
        }
        // Registered after send, so a cancellation can only reach a handle that already exists.
        cont.invokeOnCancellation {
          RayNetLog.warn("LiveRoom", "ChangeSeatPerm was canceled")
          callHandle.cancel()
        }
      }
    }.let {
      requestSender.emit(it)
    }
  }
}
