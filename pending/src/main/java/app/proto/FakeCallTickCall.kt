package app.proto

import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

public class FakeCallTickCall(
    public val request: FakeCallTickReq,
    public val account: FakeCallContext,
    public val connectionType: ConnectionType?,
    public val requestFlags: Int,
    public val requestId: Long?,
    public val priority: Priority,
    public val tag: String,
) {
  // Sends the request and emits the decoded result to the collector.
  public suspend fun FlowCollector<ApiResult<FakeCallTickResp>>.call() {
    // Completes once per call, either emitting the decoded response or throwing when the request
    // fails.
    emit(suspendCancellableCoroutine { continuation ->
      if (p8_2.a) {
        RayNetLog.info("FakeCall", "FakeCallTick requested: $request")
      }
      RequestRegistry.requests
      // Registers the request and response adapters for this method name before the send.
      RequestRegistry.register(account.host,
          "FakeCall.FakeCallTick", FakeCallTickReq.ADAPTER, FakeCallTickResp.ADAPTER)

      // Fails with IllegalStateException when no RequestApi is registered, and no request is sent
      // in that case.
      val raynet = ServiceLocator.get(RequestApi::class.java)
          ?: error("Need impl ${RequestApi::class.java.name} interface")
      val requestInfo = raynet.send(
          token = account.path,
          url = account.tag,
          type = connectionType?:account.connectionType,
          method = account.host,
          query = "FakeCall.FakeCallTick",
          reason = requestFlags,
          body = request.encode(),
          timeout = requestId,
          priority = priority,
          tag = tag
      ) { response ->
        if (response.isSuccess()) {
          val info = response.body?.let { bytes ->
            FakeCallTickResp.ADAPTER.decode(bytes)
          }
          // Without a body, a default FakeCallTickResp is returned, so the result value is never
          // null.
          continuation.resume(ApiResult(info?: FakeCallTickResp(), response.toast, response.serverTime))
          if (p8_2.a) {
            RayNetLog.info("FakeCall", "FakeCallTick requested successfully: $info")
          }
        } else {
          // Failure details, including the raw body, are carried in NetException and thrown from
          // the suspension.
          continuation.resumeWithException(
              NetException(
                  response.netCode,
                  response.netMessage,
                  response.code,
                  response.message,
                  response.toast,
                  response.body))
        }
      }

      // Cancelling the awaiting coroutine cancels the underlying request as well.
      continuation.invokeOnCancellation {
        RayNetLog.warn("FakeCall", "FakeCallTick was canceled")
        requestInfo.cancel(null)
      }
    })
  }
}
