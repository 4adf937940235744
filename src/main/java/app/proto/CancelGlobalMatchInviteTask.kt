/*
 * Runs one ChatMatchSvc.CancelGlobalMatchInvite call as a suspending step and emits its single
 * result to a flow collector. invoke registers the request and response adapters, finds the
 * RequestApi through ServiceLocator, sends the encoded request, and suspends until the send
 * callback resumes it. The callback delivers either an ApiResult or a NetException. Cancelling the
 * waiting coroutine also cancels the in-flight call.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.network4.RequestApi
import app.lifecycle.RayNetLog
import app.net.Response2
import app.locator.ServiceLocator
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Because the class implements the suspend function type, an instance can be passed wherever a
 * suspend (FlowCollector) -> Unit value is expected.
 */
public class CancelGlobalMatchInviteTask(
  public val request: CancelGlobalMatchInviteReq,
  public val client: BagRpcClient,
  public val connectionType: ConnectionType?,
  public val flags: Int,
  public val timeout: Long?,
  public val priority: Priority?,
  public val traceTag: String?,
) : suspend (FlowCollector<ApiResult<CancelGlobalMatchInviteResp>>) -> Unit {
  /**
   * Sends the CancelGlobalMatchInvite request and emits its result to [collector].
   */
  override suspend fun invoke(collector: FlowCollector<ApiResult<CancelGlobalMatchInviteResp>>) {
    // Suspends until the send callback resumes it, so flow holds the finished ApiResult, not a
    // Flow.
    val flow = suspendCancellableCoroutine<ApiResult<CancelGlobalMatchInviteResp>> {
        c: CancellableContinuation<ApiResult<CancelGlobalMatchInviteResp>> ->
      if (p8_2.a) {
        RayNetLog.info("ChatMatchSvc", "CancelGlobalMatchInvite requested: $request")

      }

      RequestRegistry.register(client.address, "ChatMatchSvc.CancelGlobalMatchInvite",
        CancelGlobalMatchInviteReq.ADAPTER, CancelGlobalMatchInviteResp.ADAPTER)
      val requestApi = ServiceLocator.get(RequestApi::class.java) as RequestApi?
        ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
      // A null connectionType falls back to client.connectionType, and flags is passed as reason.
      val callHandle = requestApi.send(token = client.serviceName,
        url = client.methodName, type = connectionType ?: client.connectionType, method = client.address,
        query = "ChatMatchSvc.CancelGlobalMatchInvite", reason = flags, body = request.encode(), timeout = timeout,
        priority = priority, tag = traceTag) { response: Response2 ->
        if (response.isSuccess) {
          val result = response.body?.let { body ->
            CancelGlobalMatchInviteResp.ADAPTER.decode(body)
          }
          // A successful response with a null body resumes with a default
          // CancelGlobalMatchInviteResp(), so the collector never sees a null payload.
          c.resume(ApiResult(result ?: CancelGlobalMatchInviteResp(), response.toast, response.serverTime))
          if (p8_2.a) {
            RayNetLog.info("ChatMatchSvc", "CancelGlobalMatchInvite requested successfully: $result")

          }

        }
        else {
          // Any non-success response makes invoke throw this exception, and nothing is emitted.
          c.resumeWithException(NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body))
        }
      }
      // This is registered after send, so callHandle exists when the handler runs; a resume that
      // comes after cancellation is ignored.
      c.invokeOnCancellation {
        RayNetLog.warn("ChatMatchSvc", "CancelGlobalMatchInvite was canceled")

        callHandle.cancel()
      }
    }
    flow.let {
      collector.emit(it) }
  }
}
