/*
 * Wraps the callback-based RequestApi.send in a suspending call for the Call.CallStart method, and
 * turns that call into a Flow body. callStartSuspend registers the method's adapters, sends the
 * encoded request through the located RequestApi, and resumes the coroutine from the response
 * handler. Cancelling the coroutine cancels the send handle. CallStartSuspend keeps the same
 * arguments and, on each invoke, runs one request and emits its single result.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import relation.RelationQueryFactory
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.lifecycle.RayNetLog
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network4.RequestApi
import app.locator.ServiceLocator

public suspend fun RelationQueryFactory.callStartSuspend(
  request: CallStartReq,
  connectionType: ConnectionType? = null,
  serviceId: Int = 0,
  targetUid: Long? = null,
  priority: Priority?,
  traceTag: String? = null,
): ApiResult<CallStartResp2> = suspendCancellableCoroutine { cont ->
  if (p8_2.a) RayNetLog.debug("Call", "CallStart requested: ${request}")
  // Registration runs on every call, before send, and pairs the method name with the request and
  // response adapters.
  RequestRegistry.register(firstValue, "Call.CallStart", CallStartReq.ADAPTER,
      CallStartResp2.ADAPTER)
  // If the locator has no RequestApi, checkNotNull throws IllegalStateException here and nothing
  // is sent.
  val api = checkNotNull(ServiceLocator.get(RequestApi::class.java)) { "Need impl ${RequestApi::class.java} interface" }
  // A null connectionType falls back to connectionType.
  val handle = api.send(token = secondValue, url = thirdValue, type = connectionType ?: this.connectionType, method = firstValue, query = "Call.CallStart",
      reason = serviceId,
      body = request.encode(), timeout = targetUid, priority = priority, tag = traceTag, responseHandler = { response ->
    if (!response.isSuccess) {
      // A failed response never reaches decode. Its fields are packed into a NetException for
      // m_2.g, and the handler returns without calling resume itself.
      m_2.g(NetException(netCode = response.netCode, netMessage = response.netMessage, code = response.code, bizMessage = response.message, toast = response.toast, extraData = response.body), cont)
      return@send
    }
    val result = response.body?.let {
      CallStartResp2.ADAPTER.decode(it)
    }
    // An empty body resolves to a default response
    cont.resume(ApiResult(result ?: CallStartResp2(), response.toast, response.serverTime))
    if (p8_2.a) RayNetLog.debug("Call", "CallStart requested successfully: ${result}")
  })
  // This is registered after send, so the handle already exists. A cancelled coroutine cancels the
  // handle and passes no cause.
  cont.invokeOnCancellation { cause ->
    RayNetLog.info("Call", "CallStart was canceled")
    handle.cancel(cause = null)
  }
}

class CallStartSuspend(
  private val request: CallStartReq,
  private val client: RelationQueryFactory,
  private val connectionType: ConnectionType? = null,
  private val serviceId: Int = 0,
  private val targetUid: Long? = null,
  private val priority: Priority?,
  private val traceTag: String? = null,
) : suspend (FlowCollector<ApiResult<CallStartResp2>>) -> Unit {
  /**
   * Each invocation sends a fresh request and emits exactly one value, so collecting twice sends
   * twice.
   */
  override suspend fun invoke(collector: FlowCollector<ApiResult<CallStartResp2>>): Unit = with(collector) {
  emit(client.callStartSuspend(request, connectionType, serviceId, targetUid, priority,
      traceTag))
}
}
