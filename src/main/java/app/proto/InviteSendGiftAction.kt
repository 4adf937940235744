/*
 * Performs one ChatImSvc.InviteSendGift call and delivers its result to a FlowCollector as a
 * single ApiResult<InviteSendGiftResp>. The RelationStreamFactory supplies the routing values:
 * firstValue serves as both the registry key and the send's method, secondValue as the token and
 * thirdValue as the url. Adapter registration, encoding and the send happen in that order inside
 * suspendCancellableCoroutine. The coroutine stays suspended until the response handler resumes it
 * or the caller cancels.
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
import relation.RelationStreamFactory
import app.rpc.ApiResult
import app.rpc.RequestRegistry

public class InviteSendGiftAction(
  public val request: InviteSendGiftReq,
  public val client: RelationStreamFactory,
  public val connectionType: ConnectionType?,
  public val timeoutMillis: Int,
  public val requestId: Long?,
  public val priority: Priority?,
  public val requestTag: String?,
) : suspend (FlowCollector<ApiResult<InviteSendGiftResp>>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<ApiResult<InviteSendGiftResp>>): Unit = with(collector) {
    val result = suspendCancellableCoroutine<ApiResult<InviteSendGiftResp>> { continuation ->
      if (p8_2.a) {
        RayNetLog.info("ChatImSvc", "InviteSendGift requested: $request")
      }

      // Registration precedes the send and pairs ChatImSvc.InviteSendGift with its request and
      // response adapters under client.firstValue.
      RequestRegistry.register(
        client.firstValue,
        "ChatImSvc.InviteSendGift",
        InviteSendGiftReq.ADAPTER,
        InviteSendGiftResp.ADAPTER,
      )

      val requestApi = ServiceLocator.get(RequestApi::class.java)
        ?: throw IllegalStateException(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
      val bytes = request.encode()

      // When the connectionType argument is null, the send uses client.connectionType instead; a
      // non-null argument overrides the factory's type.
      val request = requestApi.send(
        token = client.secondValue,
        url = client.thirdValue,
        type = connectionType ?: client.connectionType,
        method = client.firstValue,
        query = "ChatImSvc.InviteSendGift",
        reason = timeoutMillis,
        body = bytes,
        timeout = requestId,
        priority = priority,
        tag = requestTag,
        responseHandler = { response ->
          if (response.isSuccess()) {
            val bodyBytes = response.body
            val body = bodyBytes?.let {
              InviteSendGiftResp.ADAPTER.decode(bodyBytes)
            }
            // The result combines the server's toast and serverTime with the decoded body, or with
            // a default InviteSendGiftResp() when the body is null.
            continuation.resume(ApiResult(body ?: InviteSendGiftResp(), response.toast, response.serverTime))
            if (p8_2.a) {
              RayNetLog.info("ChatImSvc", "InviteSendGift requested successfully: $body")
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
        RayNetLog.warn("ChatImSvc", "InviteSendGift was canceled")
        // Here request is the handle returned by send, not the InviteSendGiftReq, because the
        // local declared above shadows the property.
        request.cancel()
      }
    }
    emit(result)
  }
}
