/*
 * Performs the Anchor.UpdateIncomeGearConf call and emits one ApiResult of UpdateIncomeResponse to
 * the collector. The addressing values come from RelationServiceFactory's firstValue, secondValue
 * and thirdValue. Like the other tasks, it suspends until the send callback resumes. Here, though,
 * a failure to decode the response body is also reported as an exception instead of escaping the
 * callback.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.network4.RequestApi
import app.lifecycle.RayNetLog
import app.net.Response2
import app.locator.ServiceLocator
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import relation.RelationServiceFactory
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implementing the suspend function type lets an instance be used directly as a suspend
 * (FlowCollector) -> Unit block.
 */
public class UpdateIncomeGearConfTask(
  public val request: UpdateIncomeGearConfReq,
  public val client: RelationServiceFactory,
  public val connectionType: ConnectionType?,
  public val flags: Int,
  public val timeout: Long?,
  public val priority: Priority?,
  public val traceTag: String?,
) : suspend (FlowCollector<ApiResult<UpdateIncomeResponse>>) -> Unit {
  /**
   * Sends the UpdateIncomeGearConf request and emits its result to [collector].
   */
  override suspend fun invoke(collector: FlowCollector<ApiResult<UpdateIncomeResponse>>) {
    val flow = suspendCancellableCoroutine<ApiResult<UpdateIncomeResponse>> {
        c: CancellableContinuation<ApiResult<UpdateIncomeResponse>> ->
      if (p8_2.a) {
        RayNetLog.info("Anchor", "UpdateIncomeGearConf requested: $request")

      }

      // firstValue is used both as the registry key and as the method argument of send below, so
      // both must agree.
      RequestRegistry.register(client.firstValue,
        "Anchor.UpdateIncomeGearConf", UpdateIncomeGearConfReq.ADAPTER,
        UpdateIncomeResponse.ADAPTER)
      val requestApi = ServiceLocator.get(RequestApi::class.java) as RequestApi?
        ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
      // secondValue goes to token and thirdValue to url, and a null connectionType falls back to
      // the client's own.
      val callHandle = requestApi.send(token = client.secondValue,
        url = client.thirdValue, type = connectionType ?: client.connectionType, method = client.firstValue,
        query = "Anchor.UpdateIncomeGearConf", reason = flags, body = request.encode(), timeout = timeout,
        priority = priority, tag = traceTag) { response: Response2 ->
        if (response.isSuccess) {
          // A body that fails to decode resumes the continuation with that exception, so invoke
          // throws it instead of hanging.
          val result = try {
            response.body?.let { body ->
              UpdateIncomeResponse.ADAPTER.decode(body)
            }
          } catch (e: Exception) {
            c.resumeWithException(e)
            // The early return prevents a second resume on the same continuation.
            return@send
          }
          // A null body still produces a default UpdateIncomeResponse(), never null.
          c.resume(ApiResult(result ?: UpdateIncomeResponse(), response.toast, response.serverTime))
          if (p8_2.a) {
            RayNetLog.info("Anchor", "UpdateIncomeGearConf requested successfully: $result")

          }

        }
        else {
          // The failure keeps every response status field, including the raw body.
          c.resumeWithException(NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body))
        }
      }
      // If the waiting coroutine is cancelled, the call is cancelled through callHandle and the
      // result is discarded.
      c.invokeOnCancellation {
        RayNetLog.warn("Anchor", "UpdateIncomeGearConf was canceled")

        callHandle.cancel()
      }
    }
    // This runs once after resumption, so the collector receives exactly one value.
    flow.let {
      collector.emit(it) }
  }
}
