/*
 * Sends a BizUser.UnBlockUser request through the RequestApi found in ServiceLocator and emits the
 * decoded result to a flow collector. The client's firstValue serves as both the registry key and
 * the method, secondValue as the token and thirdValue as the URL. On success the body is decoded,
 * falling back to a default UnBlockUserResp when it is absent. On failure the suspension resumes
 * with a NetException, so invoke throws and emits nothing.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import relation.RelationRequestFactory

public class UnBlockUserCall(
    public val request: UnBlockUserReq,
    public val client: RelationRequestFactory,
    public val connectionType: ConnectionType?,
    public val requestFlags: Int,
    public val requestId: Long?,
    public val priority: Priority?,
    public val tag: String?,
) : suspend (FlowCollector<ApiResult<UnBlockUserResp>>) -> Unit {
  // Sends the request and emits the decoded result to the collector.
  override suspend fun invoke(collector: FlowCollector<ApiResult<UnBlockUserResp>>): Unit = with(collector) {
    emit(suspendCancellableCoroutine { continuation ->
      if (p8_2.a) {
        RayNetLog.info("BizUser", "UnBlockUser requested: $request")
      }
      RequestRegistry.requests
      // Registration runs before every send, under the same key the send uses as its method.
      RequestRegistry.register(client.firstValue,
          "BizUser.UnBlockUser", UnBlockUserReq.ADAPTER, UnBlockUserResp.ADAPTER)

      val raynet = ServiceLocator.get(RequestApi::class.java)
          ?: error("Need impl ${RequestApi::class.java.name} interface")
      val requestInfo = raynet.send(
          token = client.secondValue,
          url = client.thirdValue,
          type = connectionType?:client.connectionType,
          method = client.firstValue,
          query = "BizUser.UnBlockUser",
          reason = requestFlags,
          body = request.encode(),
          timeout = requestId,
          priority = priority,
          tag = tag
      ) { response ->
        if (response.isSuccess()) {
          val info = response.body?.let { bytes ->
            UnBlockUserResp.ADAPTER.decode(bytes)
          }
          continuation.resume(ApiResult(info?: UnBlockUserResp(), response.toast, response.serverTime))
          if (p8_2.a) {
            RayNetLog.info("BizUser", "UnBlockUser requested successfully: $info")
          }
        } else {
          // The failure carries the network and server codes, the messages, the toast and the raw
          // body to the caller.
          continuation.resumeWithException(
              NetException(response.netCode, response.netMessage, response.code, response.message,
                  response.toast, response.body))
        }
      }

      // This is registered after the send, so a cancellation cancels the returned request handle.
      continuation.invokeOnCancellation {
        RayNetLog.warn("BizUser", "UnBlockUser was canceled")
        requestInfo.cancel(null)
      }
    })
  }
}
