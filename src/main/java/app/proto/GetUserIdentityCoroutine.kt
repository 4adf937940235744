/*
 * Runs one "BizUser.GetUserIdentity" call and emits its result into a flow, as a suspend block for
 * a flow builder. It passes both adapters to RequestRegistry.register, looks up RequestApi through
 * ServiceLocator and sends the encoded GetUserIdentityReq. It then suspends until responseHandler
 * resumes with an ApiResult or a NetException. client.firstValue is the key for both registration
 * and the method. secondValue is sent as token and thirdValue as url.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import relation.RelationRequestFactory
import app.locator.ServiceLocator
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

class GetUserIdentityCoroutine(
    private val request: GetUserIdentityReq,
    private val client: RelationRequestFactory,
    private val connectionType: ConnectionType? = null,
    private val timeoutMillis: Int,
    private val expiryTime: Long? = null,
    private val priority: Priority? = null,
    private val tag: String? = null
) : suspend (FlowCollector<ApiResult<UserIdentityResponse>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<UserIdentityResponse>>): Unit = with(collector) {
    // emit runs only once responseHandler has resumed c, so each invoke emits at most one value.
    val result = suspendCancellableCoroutine<ApiResult<UserIdentityResponse>> { c ->
        if (p8_2.a) {
            RayNetLog.info("BizUser", "GetUserIdentity requested: $request")
        }
        RequestRegistry.register(
            client.firstValue,
            "BizUser.GetUserIdentity",
            GetUserIdentityReq.ADAPTER,
            UserIdentityResponse.ADAPTER,
        )
        // If no RequestApi is registered, this throws inside the suspend block, and nothing is
        // sent.
        val service = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java} interface")
        val api = service as RequestApi
        val job = api.send(
            token = client.secondValue,
            url = client.thirdValue,
            type = connectionType ?: client.connectionType,
            method = client.firstValue,
            query = "BizUser.GetUserIdentity",
            reason = timeoutMillis,
            body = request.encode(),
            timeout = expiryTime,
            priority = priority,
            tag = tag,
            responseHandler = { netResponse ->
                if (netResponse.isSuccess) {
                    // decode here is not wrapped in try, so a decode exception leaves
                    // responseHandler instead of resuming c.
                    val data = netResponse.body?.let {
                        UserIdentityResponse.ADAPTER.decode(it)
                    }
                    // A successful response with a null body resumes with a default
                    // UserIdentityResponse.
                    c.resume(ApiResult(data ?: UserIdentityResponse(), netResponse.toast, netResponse.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("BizUser", "GetUserIdentity requested successfully: $data")
                    }
                } else {
                    c.resumeWithException(with(netResponse) {
                        NetException(netCode, netMessage, code, message, toast, body)
                    })
                }
            }
        )
        // Cancelling the collecting coroutine logs a warning and cancels the job that send
        // returned.
        c.invokeOnCancellation {
            RayNetLog.warn("BizUser", "GetUserIdentity was canceled")
            job.cancel()
        }
    }
    emit(result)
}
}
