/*
 * Runs one ClientConfSvc.GetHomeTabConf request as a suspending Flow block. Each invocation
 * registers the method's request and response adapters, sends the encoded request through the
 * RequestApi from ServiceLocator, and suspends until the transport callback fires. A successful
 * response is decoded and emitted as an ApiResult; a failure is wrapped in a NetException and
 * passed with the continuation to m_2.g. Cancelling the collecting coroutine cancels the request
 * Job.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.net.Response2

/** 请求 ClientConfSvc.GetHomeTabConf，并把结果发送给收集器 */
public class GetHomeTabConfCall(
  public val request: GetHomeTabConfReq,
  public val client: SendGiftRpcClient,
  public val connectionType: ConnectionType?,
  public val timeout: Int,
  public val requestId: Long?,
  public val priority: Priority?,
  public val tag: String?,
) : suspend (FlowCollector<ApiResult<GetHomeTabConfResp>>) -> Unit {
  /**
   * Emits at most one value per invocation, and only after the callback resumes the continuation;
   * until then the collector stays suspended.
   */
  override suspend fun invoke(scope: FlowCollector<ApiResult<GetHomeTabConfResp>>): Unit {
    scope.emit(suspendCancellableCoroutine { continuation: CancellableContinuation<ApiResult<GetHomeTabConfResp>>
        ->
      // 日志开关打开时才打印
      if (p8_2.a) {
        RayNetLog.info(tag = "ClientConfSvc", msg = "GetHomeTabConf requested: $request")
      }
      // Runs on every invocation, before the request is sent.
      RequestRegistry.register(
          client.address,
          "ClientConfSvc.GetHomeTabConf",
          GetHomeTabConfReq.ADAPTER,
          GetHomeTabConfResp.ADAPTER
      )
      // With no RequestApi available, this throws inside the suspend block, so the flow fails
      // before anything is sent.
      val requestApi1: Any = ServiceLocator.get(RequestApi::class.java)
          ?: throw IllegalStateException(
              l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface").toString())
      val requestApi: RequestApi = requestApi1 as RequestApi
      val requestHandler: Job = requestApi.send(
          token = client.serviceName,
          url = client.methodName,
          type = connectionType ?: client.connectionType,
          method = client.address,
          query = "ClientConfSvc.GetHomeTabConf",
          reason = timeout,
          body = request.encode(),
          timeout = requestId,
          priority = priority,
          tag = tag
      ) { response: Response2 ->
        if (response.isSuccess) {
          // Decoded only when the body is non-null; null passes straight to the fallback below.
          val decoded =
              response.body?.let{  GetHomeTabConfResp.ADAPTER.decode(it)
                  }
          // A success response with no body still yields data: an empty GetHomeTabConfResp with
          // default field values.
          val result = decoded ?: GetHomeTabConfResp()

          // The toast text and server time travel with the payload in ApiResult.
          continuation.resume(ApiResult(
              result, response.toast,
              response.serverTime))
          // Logs decoded, not result, so a response without a body logs null even though an empty
          // message was emitted.
          if (p8_2.a) {
            RayNetLog.info(tag = "ClientConfSvc",
                msg = "GetHomeTabConf requested successfully: $decoded")
          }
        } else {
          // Every failure field of the response, its body included, is carried in the
          // NetException.
          m_2.g(NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body), continuation)
        }
      }
      // 协程被取消时同时取消请求
      continuation.invokeOnCancellation {
        RayNetLog.warn(tag = "ClientConfSvc", msg = "GetHomeTabConf was canceled")
        // Stops the in-flight request with no specific cause.
        requestHandler.cancel(null)
      }
    })
  }
}
