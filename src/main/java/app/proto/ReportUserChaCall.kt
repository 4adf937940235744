/*
 * Sends one Report.ReportUserCha request and emits its outcome to a flow collector, suspending
 * until the network layer answers. Each invoke registers the request and response adapters, looks
 * up RequestApi through ServiceLocator, sends the encoded request with a response callback, and
 * resumes the coroutine from that callback. Success yields an ApiResult holding the decoded body,
 * toast and server time, while failure is wrapped in a NetException. Cancelling the coroutine
 * cancels the pending request chain.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Flow body that sends Report.ReportUserCha and emits the decoded result.
 */
class ReportUserChaCall(
  private val request: ReportUserChaReq,
  private val client: RequestFactory,
  private val connectionType: ConnectionType?,
  private val flags: Int,
  private val deadline: Long?,
  private val priority: Priority?,
  private val tag: String?,
) : suspend (FlowCollector<ApiResult<ReportUserChaRsp>>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<ApiResult<ReportUserChaRsp>>) {
    // Bridges the callback-based send to a suspension. The continuation must be resumed exactly
    // once, by one of the two branches of responseHandler.
    val result = suspendCancellableCoroutine<ApiResult<ReportUserChaRsp>> { continuation ->
      if (p8_2.a) {
        RayNetLog.info("Report", "ReportUserCha requested: $request")
      }

      // Runs on every invocation, before the request is sent.
      RequestRegistry.register(client.accountId, "Report.ReportUserCha", ReportUserChaReq.ADAPTER, ReportUserChaRsp.ADAPTER)

      // A missing implementation throws from inside the suspension block, so invoke fails without
      // sending anything.
      val service = ServiceLocator.get(RequestApi::class.java)
        ?: throw IllegalStateException(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
      val api = service as RequestApi
      // The connection type given to this call is used first, and client.connectionType is used
      // only when it is null.
      val chain = api.send(
        token = client.token,
        url = client.deviceId,
        type = connectionType ?: client.connectionType,
        method = client.accountId,
        responseHandler = { response ->
          if (response.isSuccess) {
            val body = response.body?.let { ReportUserChaRsp.ADAPTER.decode(it) }
            // A successful reply with no body still yields a default ReportUserChaRsp, never
            // null.
            continuation.resume(ApiResult(body ?: ReportUserChaRsp(), response.toast, response.serverTime))

            if (p8_2.a) {
              RayNetLog.info("Report", "ReportUserCha requested successfully: $body")
            }
          } else {
            // A non-success reply passes its network and server codes, messages, toast and raw
            // body into the NetException. That exception is handed to m_2.g together with the
            // continuation.
            m_2.g(
              NetException(response.netCode, response.netMessage, response.code, response.message,
                  response.toast, response.body),
              continuation,
            )
          }
        },
        query = "Report.ReportUserCha",
        reason = flags,
        body = request.encode(),
        timeout = deadline,
        priority = priority,
        tag = tag,
      )

      // Registered after send returns, so cancellation can reach the chain that send created. The
      // cancel call passes no cause.
      continuation.invokeOnCancellation {
        RayNetLog.warn("Report", "ReportUserCha was canceled")
        chain.cancel(null)
      }
    }
    // Exactly one result is emitted per invocation.
    collector.emit(result)
  }
}
