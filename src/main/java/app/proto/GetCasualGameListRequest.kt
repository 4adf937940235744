/*
 * Runs the Game.GetCasualGameList call inside a suspend block and emits one
 * ApiResult<GetCasualGameListResp> to the given FlowCollector. The steps run in this order: log
 * the request when p8_2.a is set, register the adapters under route.host, obtain RequestApi from
 * ServiceLocator, send the encoded request, and wait on a cancellable continuation. The response
 * callback settles the continuation. A success decodes the body into an ApiResult. A failure packs
 * the response fields into a NetException for m_2.g. A cancellation handler ties the coroutine's
 * lifetime to the returned call handle.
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

public class GetCasualGameListRequest(
  public val request: GetCasualGameListReq,
  public val route: FollowStub,
  public val connectionType: ConnectionType?,
  public val timeoutMs: Int,
  public val traceId: Long?,
  public val priority: Priority?,
  public val tag: String?,
) : suspend (FlowCollector<ApiResult<GetCasualGameListResp>>) -> Unit {
  // Sends the request and emits its result once the reply arrives.
  override suspend fun invoke(scope: FlowCollector<ApiResult<GetCasualGameListResp>>): Unit {
    scope.emit(
      suspendCancellableCoroutine<ApiResult<GetCasualGameListResp>> { cont ->
        if (p8_2.a) RayNetLog.info("Game", "GetCasualGameList requested: ${request}")
        // route.host is both the registry key and the method argument of send. route.tag and
        // route.path supply token and url.
        RequestRegistry.register(route.host, "Game.GetCasualGameList",
            GetCasualGameListReq.ADAPTER, GetCasualGameListResp.ADAPTER)
        val service = ServiceLocator.get(RequestApi::class.java)
          ?: throw IllegalStateException(
              l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
        val api: RequestApi = service as RequestApi
        var awaitCall = api.send(
          token = route.tag,
          url = route.path,
          type = this@GetCasualGameListRequest.connectionType ?: route.connectionType,
          method = route.host,
          query = "Game.GetCasualGameList",
          reason = this@GetCasualGameListRequest.timeoutMs,
          body = request.encode(),
          timeout = this@GetCasualGameListRequest.traceId,
          priority = this@GetCasualGameListRequest.priority,
          tag = this@GetCasualGameListRequest.tag,
        ) { response ->
          if (response.isSuccess()) {
      	    // A success with no body still yields data: a default GetCasualGameListResp, never null.
      	    val reply = response.body?.let { GetCasualGameListResp.ADAPTER.decode(it) }
      	    cont.resume(value = ApiResult<GetCasualGameListResp>(
              reply ?: GetCasualGameListResp(),
              response.toast,
              response.serverTime,
            ))
            if (p8_2.a) RayNetLog.info("Game", "GetCasualGameList requested successfully: ${reply}")
      	  } else {
      		// The exception keeps both the transport-level netCode and netMessage and the server's
      		// code and message, plus toast and the raw body, so the detail from either layer is
      		// available.
      		val ex = NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body)
            m_2.g(ex, cont)
      	  }
        }
        // The handler captures awaitCall, so cancelling the coroutine that collects this block
        // also cancels the network call. It is registered only after send has returned.
        cont.invokeOnCancellation {
          RayNetLog.warn("Game", "GetCasualGameList was canceled")
          awaitCall.cancel(null)
        }
      }
    )
  }
}
