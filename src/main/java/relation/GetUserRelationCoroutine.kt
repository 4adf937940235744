/*
 * Wraps one GetUserRelation call as a suspending block that a flow can run with a FlowCollector.
 * It registers the method name with both adapters in RequestRegistry. It then suspends while the
 * RequestApi from ServiceLocator sends the encoded request, and the response callback either
 * resumes with an ApiResult or fails with a NetException. On success the collector receives
 * exactly one value; on failure or cancellation nothing is emitted.
 */
package relation

import androidx.appcompat.widget.l1_2
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import kotlinx.coroutines.flow.FlowCollector

// Sends a GetUserRelation request and emits the decoded response once.
class GetUserRelationCoroutine(
  private val request: GetUserRelationReq,
  private val client: RelationStreamFactory,
  private val connectionType: ConnectionType? = null,
  private val retryCount: Int,
  private val identifier: Long? = null,
  private val priority: Priority?,
  private val tag: String? = null
) : suspend (FlowCollector<ApiResult<GetUserRelationRsp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<GetUserRelationRsp>>): Unit = with(collector) {
      if (p8_2.a) {
        RayNetLog.info(
            "UserRelation",
            "GetUserRelation requested: $request"
        )
      }
      // Registration happens on each invocation, before the request is sent.
      RequestRegistry.register(
          client.firstValue,
          "UserRelation.GetUserRelation",
          GetUserRelationReq.ADAPTER,
          GetUserRelationRsp.ADAPTER
      )
      val response = suspendCancellableCoroutine<ApiResult<GetUserRelationRsp>> { continuation ->
        val requestApi = checkNotNull(ServiceLocator.get(RequestApi::class.java)) {
          l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface")
        }
        // The constructor's connectionType wins over client.connectionType only when it is
        // non-null; the other arguments are passed through as they stand.
        val requestHandler = requestApi.send(
            token = client.secondValue,
            url = client.thirdValue,
            type = connectionType ?: client.connectionType,
            method = client.firstValue,
            query = "UserRelation.GetUserRelation",
            reason = retryCount,
            body = request.encode(),
            timeout = identifier,
            priority = priority,
            tag = tag,
        ) { response ->
          if (response.isSuccess()) {
            // A missing body leaves msg null, and the resume below substitutes a default
            // GetUserRelationRsp, so success always yields a non-null response.
            val msg = response.body?.let {
              GetUserRelationRsp.ADAPTER.decode(it)
            }
            continuation.resume(ApiResult(msg ?: GetUserRelationRsp(), response.toast, response.serverTime))
            if (p8_2.a) {
              RayNetLog.info(
                  "UserRelation",
                  "GetUserRelation requested successfully: $msg"
              )
            }
          } else {
            // The failure path carries the net and server codes, messages, toast and body, and the
            // exception reaches the collector instead of emit.
            continuation.resumeWithException(
                NetException(
                    response.netCode,
                    response.netMessage,
                    response.code,
                    response.message,
                    response.toast,
                    response.body,)
            )
          }
        }
        // If the coroutine is cancelled while it waits, the in-flight request is cancelled through
        // its handler and a warning is logged.
        continuation.invokeOnCancellation {
          RayNetLog.warn(
              "UserRelation",
              "GetUserRelation was canceled"
          )
          requestHandler.cancel()
        }
      }
      emit(response)
    }
}
