/*
 * Performs the ChatMatchSvc.Tick call and emits its outcome into a FlowCollector, so the class can
 * be used as a suspend block for a flow builder. Each invoke registers the TickReq and TickResp
 * adapters under route.address, sends the encoded TickReq through the RequestApi found in
 * ServiceLocator, and suspends on a cancellable continuation. The send callback does one of two
 * things. It resumes the continuation with an ApiResult built from the decoded reply, or it builds
 * a NetException and passes it to m_2.g with the continuation. Coroutine cancellation is forwarded
 * to the in-flight call.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import app.lifecycle.RayNetLog
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import kotlinx.coroutines.flow.FlowCollector

public class ChatMatchTickRequest(
  public val request: TickReq,
  public val route: BagRpcClient,
  public val connectionType: ConnectionType?,
  public val timeoutMs: Int,
  public val traceId: Long?,
  public val priority: Priority?,
  public val tag: String?,
) : suspend (FlowCollector<ApiResult<TickResp>>) -> Unit {
  // Sends the request and emits its result once the reply arrives.
  override suspend fun invoke(scope: FlowCollector<ApiResult<TickResp>>): Unit {
    scope.emit(
      suspendCancellableCoroutine<ApiResult<TickResp>> { cont ->
        if (p8_2.a) RayNetLog.info("ChatMatchSvc", "Tick requested: ${request}")
        // Registration runs on every invoke, before the call is sent. It uses the same
        // route.address that is passed as method.
        RequestRegistry.register(route.address, "ChatMatchSvc.Tick",
            TickReq.ADAPTER, TickResp.ADAPTER)
        val service = ServiceLocator.get(RequestApi::class.java)
          ?: throw IllegalStateException(
              l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
        val api: RequestApi = service as RequestApi
        var awaitCall = api.send(
          token = route.serviceName,
          url = route.methodName,
          type = this@ChatMatchTickRequest.connectionType ?: route.connectionType,
          method = route.address,
          query = "ChatMatchSvc.Tick",
          reason = this@ChatMatchTickRequest.timeoutMs,
          body = request.encode(),
          timeout = this@ChatMatchTickRequest.traceId,
          priority = this@ChatMatchTickRequest.priority,
          tag = this@ChatMatchTickRequest.tag,
        ) { response ->
          if (response.isSuccess()) {
      	    // A success with no body still yields data: a default TickResp, never null.
      	    val reply = response.body?.let { TickResp.ADAPTER.decode(it) }
      	    // The ApiResult bundles the reply with response.toast and response.serverTime. The log
      	    // below runs after resume and prints the decoded reply, which is null when the body
      	    // was absent.
      	    cont.resume(value = ApiResult<TickResp>(
              reply ?: TickResp(),
              response.toast,
              response.serverTime,
            ))
            if (p8_2.a) RayNetLog.info("ChatMatchSvc", "Tick requested successfully: ${reply}")
      	  } else {
      		val ex = NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body)
            m_2.g(ex, cont)
      	  }
        }
        cont.invokeOnCancellation {
          RayNetLog.warn("ChatMatchSvc", "Tick was canceled")
          awaitCall.cancel(null)
        }
      }
    )
  }
}
