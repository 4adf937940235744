/*
 * Fetches the Anchor.GetIncomeGearList result and emits it to a FlowCollector as one
 * ApiResult<IncomeGearListResp>. A call holds the request, a RelationServiceFactory whose
 * firstValue, secondValue, thirdValue and connectionType supply routing, and per-call options.
 * invoke registers the request and response adapters under firstValue, sends the encoded request
 * through the RequestApi found in ServiceLocator, and suspends until the callback resumes it. A
 * failed response becomes a NetException, and cancelling the coroutine cancels the pending send.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import app.net.Response2
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import relation.RelationServiceFactory

public class GetIncomeGearListCall internal constructor(
  public val request: GetIncomeGearListReq,
  public val client: RelationServiceFactory,
  public val connectionType: ConnectionType?,
  public val appId: Int,
  public val userId: Long?,
  public val priority: Priority?,
  public val traceId: String?,
) : suspend (FlowCollector<ApiResult<IncomeGearListResp>>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<ApiResult<IncomeGearListResp>>) {
    val result = suspendCancellableCoroutine {
      cont: CancellableContinuation<ApiResult<IncomeGearListResp>> ->
      if (p8_2.a)
        RayNetLog.info("Anchor", "GetIncomeGearList requested: ${request}")
      // Registration comes before the ServiceLocator lookup and runs on every invoke, not only the
      // first.
      RequestRegistry.register(client.firstValue, "Anchor.GetIncomeGearList",
      GetIncomeGearListReq.ADAPTER, IncomeGearListResp.ADAPTER)
      // With no RequestApi registered, this throws inside the suspend block; the exception leaves
      // invoke and nothing is emitted.
      val impl = ServiceLocator.get(RequestApi::class.java)
        ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
      val api = impl as RequestApi
      // The per-call connectionType wins; null falls back to the one held by client.
      val handle = api.send(token = client.secondValue, url = client.thirdValue, type = connectionType ?:
      client.connectionType, method = client.firstValue, query = "Anchor.GetIncomeGearList", reason = appId, body = request.encode(),
      timeout = userId, priority = priority, tag = traceId) {
        fullResponse: Response2 ->
        if (fullResponse.isSuccess()) {
          // A null body yields IncomeGearListResp() with defaults instead of null; a present body
          // is decoded with the same adapter registered above.
          val response = fullResponse.body?.let { IncomeGearListResp.ADAPTER.decode(it) }
          cont.resume(ApiResult(response ?: IncomeGearListResp(), fullResponse.toast, fullResponse.serverTime))
          if (p8_2.a)
            RayNetLog.info("Anchor", "GetIncomeGearList requested successfully: ${response}")
        } else {
          // Every field of the failed Response2, body included, is copied into the exception, so
          // callers catching NetException can inspect it.
          cont.resumeWithException(NetException(fullResponse.netCode, fullResponse.netMessage, fullResponse.code, fullResponse.message, fullResponse.toast, fullResponse.body))
        }
      }
      cont.invokeOnCancellation {
        RayNetLog.warn("Anchor", "GetIncomeGearList was canceled")
        handle.cancel()
      }
    }
    // emit runs on the coroutine that called invoke, after the callback has resumed it.
    collector.emit(result)
  }
}
