/*
 * Performs the Follow.UnFollow RPC as a suspending block that emits a single
 * ApiResult<UnFollowRes> to its collector. The RpcCallFactory client supplies name, service,
 * method and a default connectionType; the other constructor values pass straight to
 * RequestApi.send. invoke suspends until send's callback resumes it with a decoded response or a
 * NetException, and only a success reaches emit. Invoking the same instance again repeats the
 * registration and sends the request again.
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

public class UnFollowCall internal constructor(
  public val request: UnFollowReq,
  public val client: RpcCallFactory,
  public val connectionType: ConnectionType?,
  public val appId: Int,
  public val userId: Long?,
  public val priority: Priority?,
  public val traceId: String?,
) : suspend (FlowCollector<ApiResult<UnFollowRes>>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<ApiResult<UnFollowRes>>) {
    val result = suspendCancellableCoroutine {
      cont: CancellableContinuation<ApiResult<UnFollowRes>> ->
      if (p8_2.a)
        RayNetLog.info("Follow", "UnFollow requested: ${request}")
      // The adapters are keyed by client.name, the same value passed as method to send below.
      RequestRegistry.register(client.name, "Follow.UnFollow",
      UnFollowReq.ADAPTER, UnFollowRes.ADAPTER)
      // Exceptions thrown here propagate out of suspendCancellableCoroutine, so a missing
      // RequestApi fails invoke before any request is sent.
      val impl = ServiceLocator.get(RequestApi::class.java)
        ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
      val api = impl as RequestApi
      // Per-call connectionType takes precedence; when null, client.connectionType is used.
      val handle = api.send(token = client.service, url = client.method, type = connectionType ?:
      client.connectionType, method = client.name, query = "Follow.UnFollow", reason = appId, body = request.encode(),
      timeout = userId, priority = priority, tag = traceId) {
        fullResponse: Response2 ->
        if (fullResponse.isSuccess()) {
          // When the body is null no decode runs and the result carries UnFollowRes() with default
          // fields.
          val response = fullResponse.body?.let { UnFollowRes.ADAPTER.decode(it) }
          cont.resume(ApiResult(response ?: UnFollowRes(), fullResponse.toast, fullResponse.serverTime))
          // This log runs after resume, so the caller may already be continuing when it is
          // written.
          if (p8_2.a)
            RayNetLog.info("Follow", "UnFollow requested successfully: ${response}")
        } else {
          cont.resumeWithException(NetException(fullResponse.netCode, fullResponse.netMessage, fullResponse.code, fullResponse.message, fullResponse.toast, fullResponse.body))
        }
      }
      // Cancellation both logs a warning, whatever the logging flag p8_2.a holds, and cancels the
      // send handle.
      cont.invokeOnCancellation {
        RayNetLog.warn("Follow", "UnFollow was canceled")
        handle.cancel()
      }
    }
    // The value emitted also carries the response's toast and serverTime.
    collector.emit(result)
  }
}
