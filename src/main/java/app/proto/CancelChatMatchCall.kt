/*
 * Sends one ChatMatchSvc.Cancel request through the RequestApi from ServiceLocator and emits one
 * ApiResult<CancelResp> to the collector passed to invoke. invoke suspends in
 * suspendCancellableCoroutine: it registers the method's adapters, encodes the request, hands it
 * to send with this call's settings and the client's routing values, and resumes from the response
 * callback. Only a successful response reaches emit; any other response ends invoke with a
 * NetException. Cancelling the waiting coroutine cancels the send handle.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import app.net.Response2
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

public class CancelChatMatchCall internal constructor(
  public val request: CancelReq,
  public val client: BagRpcClient,
  public val connectionType: ConnectionType?,
  public val appId: Int,
  public val userId: Long?,
  public val priority: Priority?,
  public val traceId: String?,
) : suspend (FlowCollector<ApiResult<CancelResp>>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<ApiResult<CancelResp>>) {
    val result = suspendCancellableCoroutine {
      cont: CancellableContinuation<ApiResult<CancelResp>> ->
      if (p8_2.a)
        RayNetLog.info("ChatMatchSvc", "Cancel requested: ${request}")
      // Registration runs before the RequestApi lookup, so it still happens when the lookup then
      // throws.
      RequestRegistry.register(client.address, "ChatMatchSvc.Cancel",
      CancelReq.ADAPTER, CancelResp.ADAPTER)
      val impl = ServiceLocator.get(RequestApi::class.java)
        ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
      val api = impl as RequestApi
      // connectionType given here overrides client.connectionType; null uses the client value.
      val handle = api.send(token = client.serviceName, url = client.methodName, type = connectionType ?:
      client.connectionType, method = client.address, query = "ChatMatchSvc.Cancel", reason = appId, body = request.encode(),
      timeout = userId, priority = priority, tag = traceId) {
        fullResponse: Response2 ->
        if (fullResponse.isSuccess()) {
          // A success with a null body skips decoding and falls back to CancelResp() with default
          // fields, so the result is never null.
          val response = fullResponse.body?.let { CancelResp.ADAPTER.decode(it) }
          cont.resume(ApiResult(response ?: CancelResp(), fullResponse.toast, fullResponse.serverTime))
          if (p8_2.a)
            RayNetLog.info("ChatMatchSvc", "Cancel requested successfully: ${response}")
        } else {
          cont.resumeWithException(NetException(fullResponse.netCode, fullResponse.netMessage, fullResponse.code, fullResponse.message, fullResponse.toast, fullResponse.body))
        }
      }
      // This is registered only after send returns a handle; once cancelled, a later resume from
      // the callback is ignored by the continuation.
      cont.invokeOnCancellation {
        RayNetLog.warn("ChatMatchSvc", "Cancel was canceled")
        handle.cancel()
      }
    }
    // Reached only after a successful resume, so each invoke emits at most once.
    collector.emit(result)
  }
}
