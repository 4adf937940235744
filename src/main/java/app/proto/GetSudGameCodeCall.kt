/*
 * Fetches a sud game code by sending one Game.GetSudGameCode request and emitting the answer to a
 * Flow collector. The block suspends on a cancellable continuation while the RequestApi from
 * ServiceLocator performs the send; the callback either resumes it with an ApiResult or hands a
 * NetException and the continuation to m_2.g. Adapter registration happens before each send, and
 * coroutine cancellation is tied to the request Job.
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

/** 获取 sud 游戏码：请求 Game.GetSudGameCode，并把结果发送给收集器 */
public class GetSudGameCodeCall(
  public val request: GetSudGameCodeReq,
  public val client: FollowStub,
  public val connectionType: ConnectionType?,
  public val timeout: Int,
  public val requestId: Long?,
  public val priority: Priority?,
  public val tag: String?,
) : suspend (FlowCollector<ApiResult<GetSudGameCodeRsp>>) -> Unit {

  /**
   * The collector receives at most one ApiResult, and only once the callback resumes the
   * continuation.
   */
  override suspend fun invoke(scope: FlowCollector<ApiResult<GetSudGameCodeRsp>>): Unit {
    scope.emit(suspendCancellableCoroutine { continuation: CancellableContinuation<ApiResult<GetSudGameCodeRsp>>
        ->
      // 日志开关打开时才打印
      if (p8_2.a) {
        RayNetLog.info(tag = "Game", msg = "GetSudGameCode requested: $request")
      }
      // Registered on every invocation, before sending, under client.host.
      RequestRegistry.register(
          client.host,
          "Game.GetSudGameCode",
          GetSudGameCodeReq.ADAPTER,
          GetSudGameCodeRsp.ADAPTER
      )
      // Fails with IllegalStateException inside the suspend block when ServiceLocator has no
      // RequestApi, so nothing is sent.
      val requestApi1: Any = ServiceLocator.get(RequestApi::class.java)
          ?: throw IllegalStateException(
              l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface").toString())
      val requestApi: RequestApi = requestApi1 as RequestApi
      val requestHandler: Job = requestApi.send(
          token = client.tag,
          url = client.path,
          type = connectionType ?: client.connectionType,
          method = client.host,
          query = "Game.GetSudGameCode",
          reason = timeout,
          body = request.encode(),
          timeout = requestId,
          priority = priority,
          tag = tag
      ) { response2: Response2 ->
        if (response2.isSuccess) {
          // Decoding runs only for a non-null body.
          val decoded =
              response2.body?.let{  GetSudGameCodeRsp.ADAPTER.decode(it)
                  }
          // A successful response without a body still emits data: a GetSudGameCodeRsp with
          // default field values.
          val result = decoded ?: GetSudGameCodeRsp()
          continuation.resume(ApiResult(
              result, response2.toast,
              response2.serverTime))
          if (p8_2.a) {
            // Logs decoded, so a missing body shows null here even though an empty response was
            // emitted.
            RayNetLog.info(tag = "Game", msg = "GetSudGameCode requested successfully: $decoded")
          }
        } else {
          // All failure details, including the raw body, are packed into the NetException.
          m_2.g(NetException(response2.netCode, response2.netMessage, response2.code, response2.message, response2.toast, response2.body), continuation)
        }
      }
      // 协程被取消时同时取消请求
      continuation.invokeOnCancellation {
        RayNetLog.warn(tag = "Game", msg = "GetSudGameCode was canceled")
        // Cancels the request Job with no specific cause.
        requestHandler.cancel(null)
      }
    })
  }
}
