/*
 * Performs the BizUser.GetUserInfo remote call through RequestApi and emits one ApiResult holding
 * the decoded GetUserInfoRsp. The adapters are registered under client.firstValue, then the
 * request is encoded and sent. The coroutine waits until the send callback resumes it. A
 * successful response without a body yields a default GetUserInfoRsp, and a failed one becomes a
 * NetException passed with the continuation to m_2.g. Cancelling the waiting caller cancels the
 * call returned by send.
 */
package app.proto

import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import app.lifecycle.RayNetLog
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import relation.RelationRequestFactory
import kotlinx.coroutines.flow.FlowCollector

/**
 * seqId is sent as the timeout argument, requestFlags as reason and traceTag as tag.
 * client.firstValue serves as both method and registry key, secondValue as token and thirdValue as
 * url.
 */
class GetUserInfoCall2(
  private val request: GetUserInfoReq,
  private val client: RelationRequestFactory,
  private val connectionType: ConnectionType?,
  private val requestFlags: Int,
  private val seqId: Long?,
  private val priority: Priority?,
  private val traceTag: String?,
) : suspend (FlowCollector<ApiResult<GetUserInfoRsp>>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<ApiResult<GetUserInfoRsp>>): Unit = with(collector) {
    val result = suspendCancellableCoroutine<ApiResult<GetUserInfoRsp>> { continuation ->
      if (p8_2.a) {
        RayNetLog.info("BizUser", "GetUserInfo requested: $request")
      }
      RequestRegistry.register(client.firstValue, "BizUser.GetUserInfo",
          GetUserInfoReq.ADAPTER, GetUserInfoRsp.ADAPTER)
      // A missing RequestApi throws IllegalStateException before anything is sent or any cancel
      // handler is attached.
      val requestApi = (ServiceLocator.get(RequestApi::class.java)
          ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")) as RequestApi
      // A null connectionType falls back to the client's own.
      val call = requestApi.send(token = client.secondValue,
          url = client.thirdValue, type = connectionType ?: client.connectionType,
          method = client.firstValue, query = "BizUser.GetUserInfo", reason = requestFlags, body = request.encode(),
          timeout = seqId, priority = priority, tag = traceTag) { response -> if (response.isSuccess) {
            // Decoding runs inside the callback, so a decoding error arises there before resume is
            // reached.
            val res = response.body?.let { GetUserInfoRsp.ADAPTER.decode(it) }
            continuation.resume(ApiResult(res ?: GetUserInfoRsp(), response.toast,
                response.serverTime))
            if (p8_2.a) {
              RayNetLog.info("BizUser", "GetUserInfo requested successfully: $res")
            }
          } else {
            m_2.g(NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body), continuation)
          } }
      // The handler is attached after send returns, and a continuation already cancelled by then
      // runs the handler at once, so the call is still cancelled.
      continuation.invokeOnCancellation {
        RayNetLog.warn("BizUser", "GetUserInfo was canceled")
        call.cancel(null)
      }
      Unit
    }
    // Emission waits for the suspended block, so the flow receives one value per invocation when
    // the call resumes normally.
    emit(result)
  }
}
