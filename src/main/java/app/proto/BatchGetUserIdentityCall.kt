/*
 * Wraps one BatchGetUserIdentity request as a suspend function that a flow builder can run with
 * its collector. It registers the method's adapters and sends the encoded request through the
 * RequestApi taken from ServiceLocator. It then suspends until the response handler resumes it,
 * and emits exactly one ApiResult. Cancelling the collecting coroutine cancels the pending send.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import relation.RelationRequestFactory

class BatchGetUserIdentityCall(
  private val request: BatchGetUserIdentityReq,
  private val client: RelationRequestFactory,
  private val connectionType: ConnectionType?,
  private val retryCount: Int,
  private val targetUid: Long?,
  private val priority: Priority?,
  private val tag: String?,
) : suspend (FlowCollector<ApiResult<BatchGetUserIdentityResp>>) -> Unit {
  // Sends the request and emits the answer to the collector once it arrives.
  override suspend fun invoke(collector: FlowCollector<ApiResult<BatchGetUserIdentityResp>>) = collector.emit(suspendCancellableCoroutine<ApiResult<BatchGetUserIdentityResp>> { cont -> 
    if (p8_2.a) RayNetLog.info("BizUser", "BatchGetUserIdentity requested: $request")
    // Runs on each invocation and before send, pairing the method name with the request and
    // response adapters.
    RequestRegistry.register(client.firstValue, "BizUser.BatchGetUserIdentity",
        BatchGetUserIdentityReq.ADAPTER, BatchGetUserIdentityResp.ADAPTER)
    // With no RequestApi available the call fails with IllegalStateException before anything is
    // sent.
    val api = ServiceLocator.get(RequestApi::class.java)
        ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
    // An explicit connectionType overrides the client's own.
    val handle = api.send(token = client.secondValue, url = client.thirdValue, type = connectionType
        ?: client.connectionType, method = client.firstValue, query = "BizUser.BatchGetUserIdentity", reason = retryCount,
        body = request.encode(), timeout = targetUid, priority = priority, tag = tag, responseHandler = {
      if (it.isSuccess()) {
        // A body that fails to decode fails the call with the decoding exception; returning from
        // the handler keeps the continuation from being resumed a second time below.
        val resp = try {
          it.body?.let{ body -> BatchGetUserIdentityResp.ADAPTER.decode(body) }
        } catch (e: Exception) {
          cont.resumeWithException(e)
          return@send
        }
        // A null body yields an empty BatchGetUserIdentityResp rather than an error, so a success
        // always emits a non-null value together with toast and server time.
        cont.resume(ApiResult(resp ?: BatchGetUserIdentityResp(), it.toast,
            it.serverTime))
        if (p8_2.a) RayNetLog.info("BizUser",
            "BatchGetUserIdentity requested successfully: $resp")
      } else {
        // Any non-success response becomes a NetException carrying both the network-level and the
        // server-level code and message, plus the toast and raw body.
        cont.resumeWithException(NetException(it.netCode, it.netMessage, it.code, it.message,
            it.toast, it.body))
      }
    })
    // Cancelling the awaiting coroutine logs a warning and cancels the in-flight send through the
    // handle that send returned.
    cont.invokeOnCancellation(object : (Throwable?) -> Unit {
      override fun invoke(error: Throwable?) {
        RayNetLog.warn("BizUser", "BatchGetUserIdentity was canceled")
        handle.cancel()
      }
    })
  })
}
