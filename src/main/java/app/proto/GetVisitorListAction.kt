/*
 * Performs one Follow.GetVisitorList call and emits its outcome to a FlowCollector as a single
 * ApiResult<VisitorListResp>. The action registers adapters under client.name, encodes the request
 * and sends it through the RequestApi obtained from ServiceLocator. It then stays suspended until
 * the response handler resumes it. client.service, client.method and client.name supply the token,
 * url and method arguments of the send.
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

public class GetVisitorListAction(
  public val request: GetVisitorListReq,
  public val client: RpcCallFactory,
  public val connectionType: ConnectionType?,
  public val timeoutMillis: Int,
  public val requestId: Long?,
  public val priority: Priority?,
  public val requestTag: String?,
) : suspend (FlowCollector<ApiResult<VisitorListResp>>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<ApiResult<VisitorListResp>>): Unit = with(collector) {
    val result = suspendCancellableCoroutine<ApiResult<VisitorListResp>> { continuation ->
      if (p8_2.a) {
        RayNetLog.info("Follow", "GetVisitorList requested: $request")
      }

      // The cmd and adapters are registered for client.name ahead of the send.
      RequestRegistry.register(
        client.name,
        "Follow.GetVisitorList",
        GetVisitorListReq.ADAPTER,
        VisitorListResp.ADAPTER,
      )

      // If no RequestApi implementation is found, IllegalStateException is thrown before the send,
      // and no value reaches the collector.
      val requestApi = ServiceLocator.get(RequestApi::class.java)
        ?: throw IllegalStateException(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
      val bytes = request.encode()

      // A null connectionType falls back to the client's own connection type.
      val request = requestApi.send(
        token = client.service,
        url = client.method,
        type = connectionType ?: client.connectionType,
        method = client.name,
        query = "Follow.GetVisitorList",
        reason = timeoutMillis,
        body = bytes,
        timeout = requestId,
        priority = priority,
        tag = requestTag,
        responseHandler = { response ->
          if (response.isSuccess()) {
            val bodyBytes = response.body
            val body = bodyBytes?.let {
              VisitorListResp.ADAPTER.decode(bodyBytes)
            }
            // A missing body yields a default VisitorListResp() instead of null, so a successful
            // result always carries a non-null payload along with the server's toast and
            // serverTime.
            continuation.resume(ApiResult(body ?: VisitorListResp(), response.toast, response.serverTime))
            if (p8_2.a) {
              RayNetLog.info("Follow", "GetVisitorList requested successfully: $body")
            }
          } else {
            // A failed response is packed into a NetException carrying the network code and
            // message, the business code and message, the toast and the raw body, then passed with
            // the continuation to m_2.g.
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

      // Registered after the send, so cancelling the collecting coroutine aborts the pending
      // request through the handle held in the shadowing local.
      continuation.invokeOnCancellation {
        RayNetLog.warn("Follow", "GetVisitorList was canceled")
        request.cancel()
      }
    }
    emit(result)
  }
}
