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

/** 解散房间：请求 LiveRoom.Destroy，并把结果发送给收集器 */
public class DestroyRoomCall(
  public val request: DestroyRoomReq,
  public val client: BizRpcClient,
  public val connectionType: ConnectionType?,
  public val timeout: Int,
  public val requestId: Long?,
  public val priority: Priority?,
  public val tag: String?,
) : suspend (FlowCollector<ApiResult<DestroyRoomRsp>>) -> Unit {

  /**
   * Emits exactly one ApiResult; suspends until the callback completes the continuation or
   * cancellation interrupts it.
   */
  override suspend fun invoke(scope: FlowCollector<ApiResult<DestroyRoomRsp>>): Unit {
    scope.emit(suspendCancellableCoroutine { continuation: CancellableContinuation<ApiResult<DestroyRoomRsp>>
        ->
      // 日志开关打开时才打印
      if (p8_2.a) {
        RayNetLog.info(tag = "LiveRoom", msg = "Destroy requested: $request")
      }
      // Adapters are registered for this address and request name before the request goes out.
      RequestRegistry.register(
          client.address,
          "LiveRoom.Destroy",
          DestroyRoomReq.ADAPTER,
          DestroyRoomRsp.ADAPTER
      )
      // Throws if no RequestApi implementation is registered, and no request has been sent at that
      // point.
      val requestApi1: Any = ServiceLocator.get(RequestApi::class.java)
          ?: throw IllegalStateException(
              l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface").toString())
      val requestApi: RequestApi = requestApi1 as RequestApi
      // A null connectionType argument uses the client's default connection type.
      val requestHandler: Job = requestApi.send(
          token = client.serviceName,
          url = client.methodName,
          type = connectionType ?: client.connectionType,
          method = client.address,
          query = "LiveRoom.Destroy",
          reason = timeout,
          body = request.encode(),
          timeout = requestId,
          priority = priority,
          tag = tag
      ) { response: Response2 ->
        if (response.isSuccess) {
          val decoded =
              response.body?.let{  DestroyRoomRsp.ADAPTER.decode(it)
                  }
          // An absent body is treated as an empty DestroyRoomRsp, so success always yields data.
          val result = decoded ?: DestroyRoomRsp()

          continuation.resume(ApiResult(
              result, response.toast,
              response.serverTime))
          // Logs decoded, which stays null when the body was missing.
          if (p8_2.a) {
            RayNetLog.info(tag = "LiveRoom", msg = "Destroy requested successfully: $decoded")
          }
        } else {
          // Non-success status becomes a NetException built from all of the response's error
          // fields.
          m_2.g(NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body), continuation)
        }
      }
      // 协程被取消时同时取消请求
      continuation.invokeOnCancellation {
        RayNetLog.warn(tag = "LiveRoom", msg = "Destroy was canceled")
        requestHandler.cancel(null)
      }
    })
  }
}
