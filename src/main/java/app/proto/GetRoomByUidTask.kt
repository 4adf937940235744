/*
 * Performs the LiveRoom.GetRoomByUid call and emits exactly one ApiResult to the given collector,
 * or throws. It registers the adapters, resolves RequestApi from ServiceLocator, and sends the
 * encoded GetRoomByUidReq. It then waits in a cancellable suspension for the response callback. A
 * successful response is decoded into GetRoomByUidRsp, and a failed one becomes a NetException.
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
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Unlike a function-type implementation, this class only declares an operator invoke, so it is
 * called as task(collector) but is not itself a suspend function value.
 */
public class GetRoomByUidTask(
  public val request: GetRoomByUidReq,
  public val client: BizRpcClient,
  public val connectionType: ConnectionType?,
  public val flags: Int,
  public val timeout: Long?,
  public val priority: Priority?,
  public val traceTag: String?,
) {
  /**
   * Sends the GetRoomByUid request and emits its result to [collector].
   */
  public suspend operator fun invoke(collector: FlowCollector<ApiResult<GetRoomByUidRsp>>) {
    // The block runs at once; anything it throws, such as a missing RequestApi, escapes invoke
    // before any request goes out.
    val flow = suspendCancellableCoroutine<ApiResult<GetRoomByUidRsp>> {
        c: CancellableContinuation<ApiResult<GetRoomByUidRsp>> ->
      if (p8_2.a) {
        RayNetLog.info("LiveRoom", "GetRoomByUid requested: $request")

      }

      // This registers the method's request and response adapters under client.address on every
      // call, before sending.
      RequestRegistry.register(client.address, "LiveRoom.GetRoomByUid",
        GetRoomByUidReq.ADAPTER, GetRoomByUidRsp.ADAPTER)
      // If no RequestApi is registered, this throws IllegalStateException and the call fails
      // without sending.
      val requestApi = ServiceLocator.get(RequestApi::class.java) as RequestApi?
        ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
      // The request body is encoded here on the caller's thread, before send is called.
      val callHandle = requestApi.send(token = client.serviceName,
        url = client.methodName, type = connectionType ?: client.connectionType, method = client.address,
        query = "LiveRoom.GetRoomByUid", reason = flags, body = request.encode(), timeout = timeout,
        priority = priority, tag = traceTag) { response: Response2 ->
        if (response.isSuccess) {
          val result = response.body?.let { body ->
            GetRoomByUidRsp.ADAPTER.decode(body)
          }
          // A null body on success resumes with a default GetRoomByUidRsp() instead of null; toast
          // and serverTime are copied from the response either way.
          c.resume(ApiResult(result ?: GetRoomByUidRsp(), response.toast, response.serverTime))
          if (p8_2.a) {
            RayNetLog.info("LiveRoom", "GetRoomByUid requested successfully: $result")

          }

        }
        else {
          // A non-success response surfaces as a thrown NetException from invoke, and the
          // collector gets no value.
          c.resumeWithException(NetException(response.netCode, response.netMessage,
            response.code, response.message, response.toast, response.body))
        }
      }
      // Cancelling the suspended coroutine logs a warning and cancels the pending call through its
      // handle.
      c.invokeOnCancellation {
        RayNetLog.warn("LiveRoom", "GetRoomByUid was canceled")

        callHandle.cancel()
      }
    }
    // Runs only after resumption, so exactly one value is emitted per invoke.
    flow.let {
      collector.emit(it) }
  }
}
