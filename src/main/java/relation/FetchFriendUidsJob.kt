/*
 * A suspending flow body that sends one GetFriendUIDs request and emits the single result. It
 * registers the request and response adapters, gets a RequestApi from the ServiceLocator and sends
 * the encoded request. It then bridges the response callback into the coroutine: success decodes
 * the body into an ApiResult, and failure resumes with a NetException. Cancelling the coroutine
 * cancels the call.
 */
package relation

import app.locator.ServiceLocator
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FetchFriendUidsJob(
  private val request: GetFriendUIDsReq,
  private val client: RelationQueryFactory,
  private val connectionType: ConnectionType?,
  private val retries: Int,
  private val userId: Long?,
  private val priority: Priority?,
  private val tag: String?,
) : suspend (FlowCollector<ApiResult<GetFriendUIDsResp>>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<ApiResult<GetFriendUIDsResp>>) {
    val res = suspendCancellableCoroutine<ApiResult<GetFriendUIDsResp>> { cont ->
      if (p8_2.a) {
        RayNetLog.info("UserFriend", "GetFriendUIDs requested: $request")
      }

      RequestRegistry.register(
        client.firstValue,
        "UserFriend.GetFriendUIDs",
        GetFriendUIDsReq.ADAPTER,
        GetFriendUIDsResp.ADAPTER,
      )

      val api: RequestApi = ServiceLocator.get(RequestApi::class.java)
        ?: error("Need impl ${RequestApi::class.java.simpleName} interface")

      val call = api.send(
        token = client.secondValue,
        url = client.thirdValue,
        priority = priority,
        type = connectionType ?: client.connectionType,
        method = client.firstValue,
        query = "UserFriend.GetFriendUIDs",
        reason = retries,
        body = request.encode(),
        responseHandler = { result ->
          if (result.isSuccess()) {
            val body = result.body
            // A missing body still yields a success with an empty GetFriendUIDsResp, so collectors
            // never get a null response.
            val response = if (body != null) GetFriendUIDsResp.ADAPTER.decode(body) else null
            cont.resume(ApiResult(response ?: GetFriendUIDsResp(), result.toast, result.serverTime))
            if (p8_2.a) {
              RayNetLog.info("UserFriend", "GetFriendUIDs requested successfully: $response")
            }
          } else {
            cont.resumeWithException(
              NetException(
                result.netCode,
                result.netMessage,
                result.code,
                result.message,
                result.toast,
                result.body,
              )
            )
          }
        },
        timeout = userId,
        tag = tag,
      )

      // If the coroutine is cancelled, the network call is cancelled too and nothing is emitted.
      cont.invokeOnCancellation {
        RayNetLog.warn("UserFriend", "GetFriendUIDs was canceled")
        call.cancel(null)
      }
    }

    // Emits exactly once; on failure the exception has already been thrown from the suspend call,
    // so nothing is emitted.
    collector.emit(res)
  }
}
