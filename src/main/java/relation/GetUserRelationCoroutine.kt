package relation

import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class GetUserRelationCoroutine(
    val request: GetUserRelationReq,
    val client: RelationStreamFactory,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<GetUserRelationRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<GetUserRelationRsp>>) {
        val result = suspendCancellableCoroutine<ApiResult<GetUserRelationRsp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("UserRelation", "GetUserRelation requested: $request")
            }
            RequestRegistry.register(client.firstValue, "UserRelation.GetUserRelation", GetUserRelationReq.ADAPTER, GetUserRelationRsp.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.secondValue,
                url = client.thirdValue,
                type = connectionType ?: client.connectionType,
                method = client.firstValue,
                query = "UserRelation.GetUserRelation",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default GetUserRelationRsp.
                    val data = response.body?.let { GetUserRelationRsp.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: GetUserRelationRsp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("UserRelation", "GetUserRelation requested successfully: $data")
                    }
                } else {
                    m_2.g(
                        NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                        continuation,
                    )
                }
            }
            // Cancelling the caller cancels the request in flight.
            continuation.invokeOnCancellation {
                RayNetLog.warn("UserRelation", "GetUserRelation was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
