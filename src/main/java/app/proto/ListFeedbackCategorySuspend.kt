/*
 * Turns the ListFeedbackCategory call of the Feedback service into a suspending function on
 * LiveStub and into a Flow body that emits its result. The function registers adapters and sends
 * the encoded request through the located RequestApi, using the stub's tag, path and host. It then
 * resumes from the response handler with an ApiResult that carries the toast and server time.
 * Cancelling the waiting coroutine cancels the send handle, and the class repeats the call on each
 * invoke.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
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

public suspend fun LiveStub.listFeedbackCategorySuspend(
  request: ListFeedbackCategoryReq,
  connectionType: ConnectionType? = null,
  serviceId: Int = 0,
  targetUid: Long? = null,
  priority: Priority?,
  traceTag: String? = null,
): ApiResult<ListFeedbackCategoryResponse> = suspendCancellableCoroutine { cont ->
  if (p8_2.a) RayNetLog.debug("Feedback", "ListFeedbackCategory requested: ${request}")
  // This runs before send on every call, so the method name is paired with both adapters each time
  // a request goes out.
  RequestRegistry.register(host, "Feedback.ListFeedbackCategory", ListFeedbackCategoryReq.ADAPTER,
      ListFeedbackCategoryResponse.ADAPTER)
  // Throws IllegalStateException when no RequestApi is registered, before any request is encoded
  // or sent.
  val api = checkNotNull(ServiceLocator.get(RequestApi::class.java)) { "Need impl ${RequestApi::class.java} interface" }
  // A null connectionType means the service's own connectionType is used.
  val handle = api.send(token = tag, url = path, type = connectionType ?: this.connectionType, method = host,
      query = "Feedback.ListFeedbackCategory", reason = serviceId, body = request.encode(), timeout = targetUid,
      priority = priority, tag = traceTag, responseHandler = { response ->
    if (!response.isSuccess) {
      // On a non-success response, the net code, messages, code, toast and raw body go into a
      // NetException handed to m_2.g. return@send then skips decoding and the resume below.
      m_2.g(NetException(netCode = response.netCode, netMessage = response.netMessage, code = response.code, bizMessage = response.message, toast = response.toast, extraData = response.body), cont)
      return@send
    }
    val result = response.body?.let {
      // Reached only on success. A null body skips decode and falls through to the default
      // response.
      ListFeedbackCategoryResponse.ADAPTER.decode(it)
    }
    // An empty body resolves to a default response
    cont.resume(ApiResult(result ?: ListFeedbackCategoryResponse(), response.toast, response.serverTime))
    if (p8_2.a) RayNetLog.debug("Feedback", "ListFeedbackCategory requested successfully: ${result}")
  })
  // Cancellation of the waiting coroutine is forwarded to the send handle, without passing on the
  // cause.
  cont.invokeOnCancellation { cause ->
    RayNetLog.info("Feedback", "ListFeedbackCategory was canceled")
    handle.cancel(cause = null)
  }
}

/**
 * 获取反馈分类
 */
class ListFeedbackCategorySuspend(
  private val request: ListFeedbackCategoryReq,
  private val client: LiveStub,
  private val connectionType: ConnectionType? = null,
  private val serviceId: Int = 0,
  private val targetUid: Long? = null,
  private val priority: Priority?,
  private val traceTag: String? = null,
) : suspend (FlowCollector<ApiResult<ListFeedbackCategoryResponse>>) -> Unit {
  /**
   * serviceId and targetUid are forwarded unchanged and reach send as reason and timeout. Each
   * invocation emits one result.
   */
  override suspend fun invoke(collector: FlowCollector<ApiResult<ListFeedbackCategoryResponse>>): Unit = with(collector) {
  emit(client.listFeedbackCategorySuspend(request, connectionType, serviceId, targetUid,
      priority, traceTag))
}
}
