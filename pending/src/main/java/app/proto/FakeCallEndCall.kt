package app.proto

import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import app.storage.AppUtils
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Cold Flow around FakeCall.FakeCallEnd. Every collection sends a fresh request, and a success
 * emits one ApiResult.
 */
class FakeCallEndCall(
  private val request: FakeCallEndReq,
  private val account: FollowStubV2,
  private val connectionType: ConnectionType?,
  private val requestFlags: Int,
  private val seqId: Long?,
  private val priority: Priority,
  private val traceTag: String,
) {
  operator fun invoke(): Flow<ApiResult<RelationCardRenderer>> = flow {
    val result = suspendCancellableCoroutine<ApiResult<RelationCardRenderer>> { continuation ->
      if (p8_2.a) {
        AppUtils.info("FakeCall", "FakeCallEnd requested: $request")
      }
      // The request and response adapters are registered under this method name before sending.
      RequestRegistry.register(account.host, "FakeCall.FakeCallEnd",
          FakeCallEndReq.ADAPTER, RelationCardRenderer.ADAPTER)
      // Throws IllegalStateException from inside the suspend block when no RequestApi is
      // available.
      val requestApi = (ServiceLocator.get(RequestApi::class.java)
          ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")) as RequestApi
      // The account's connection type is used unless one was passed in.
      val call = requestApi.send(token = account.path, url = account.tag, type = connectionType ?:
          account.connectionType, method = account.host, query = "FakeCall.FakeCallEnd", reason = requestFlags,
          body = request.encode(), timeout = seqId, priority = priority, tag = traceTag) { response -> if (response.isSuccess) {
            val res = response.body?.let { RelationCardRenderer.ADAPTER.decode(it) }
            // A missing body is treated as success with a default RelationCardRenderer, never as
            // null.
            continuation.resume(ApiResult(res ?: RelationCardRenderer(), response.toast,
                response.serverTime))
            if (p8_2.a) {
              AppUtils.info("FakeCall", "FakeCallEnd requested successfully: $res")
            }
          } else {
            m_2.g(NetException(response.netCode, response.netMessage,
                response.code, response.message, response.toast, response.body), continuation)
          } }
      // Cancelling the coroutine cancels the in-flight call.
      continuation.invokeOnCancellation {
        AppUtils.warn("FakeCall", "FakeCallEnd was canceled")
        call.cancel(null)
      }
      Unit
    }
    emit(result)
  }
}
