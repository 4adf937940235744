/*
 * Wraps one ChatMatchSvc.Join round trip as a suspend function that a flow builder can run. invoke
 * registers the method with its JoinReq and JoinResp adapters, sends the encoded request through
 * the RequestApi from ServiceLocator, and suspends until the send callback resumes it. A
 * successful reply is decoded and emitted once as an ApiResult. A failed reply makes invoke throw
 * a NetException, and cancelling the caller cancels the pending call.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

// Sends a ChatMatchSvc.Join request and emits the decoded result into the collector.
class ChatMatchJoinCall(
    val request: JoinReq,
    val client: BagRpcClient,
    val connectionType: ConnectionType?,
    val retryCount: Int,
    val timeoutMs: Long?,
    val priority: Priority?,
    val traceTag: String?
  ) : suspend (FlowCollector<ApiResult<JoinResp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<JoinResp>>): Unit = with(collector) {
        val result = suspendCancellableCoroutine<ApiResult<JoinResp>> { cont ->
          if (p8_2.a) RayNetLog.info("ChatMatchSvc", "Join requested: $request")
          RequestRegistry.register(client.address, "ChatMatchSvc.Join", JoinReq.ADAPTER, JoinResp.ADAPTER)
          // With no RequestApi registered, the block throws IllegalStateException and invoke ends
          // before anything is sent.
          val requestApi = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
          // An explicit connectionType wins; null falls back to the client's own.
          val callHandle = requestApi
            .send(token = client.serviceName, url = client.methodName, type = connectionType ?: client.connectionType, method = client.address, query = "ChatMatchSvc.Join", reason = retryCount, body = request.encode(), timeout = timeoutMs, priority = priority, tag = traceTag) { msg ->
               if (msg.isSuccess) {
                  // A missing body yields a default JoinResp instead of null, so success always
                  // delivers a value.
                  val data = msg.body?.let { JoinResp.ADAPTER.decode(it) }
                  cont.resume(ApiResult(data ?: JoinResp(), msg.toast, msg.serverTime))
                  if (p8_2.a) RayNetLog.info("ChatMatchSvc", "Join requested successfully: $data")
                } else  {
                  // netCode, netMessage, code, message, toast and the raw body all reach the
                  // caller of invoke through this exception.
                  cont.resumeWithException(NetException(msg.netCode, msg.netMessage, msg.code, msg.message, msg.toast, msg.body))
                }
            }

          // Cancelling the waiting coroutine also cancels the in-flight request through its
          // handle.
          cont.invokeOnCancellation {
            RayNetLog.warn("ChatMatchSvc", "Join was canceled")
            callHandle.cancel()
          }
        }
        // This line runs only after a successful resume, so the collector gets exactly one element
        // per invoke.
        emit(result)
    }
  }
