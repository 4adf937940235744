/*
 * Runs the BizUser.UpdateUserInfo call as a suspending function for a flow collector. It registers
 * the request and response adapters, sends the encoded request through the RequestApi found in
 * ServiceLocator, and waits for the network callback. On success the callback resumes the
 * coroutine with an ApiResult, which is then emitted; on failure it resumes with a NetException,
 * so nothing is emitted and the exception reaches the collector's caller.
 */
package app.proto

import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.locator.ServiceLocator
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import relation.RelationRequestFactory
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

/**
 * client supplies the method, token, url and fallback connection type; firstValue, secondValue,
 * thirdValue and defaultFilterKey are sent as reason, timeout, priority and tag.
 */
class UpdateUserInfoRequest(
    private val request: UpdateUserInfoReq, private val client: RelationRequestFactory,
    private val connectionType: ConnectionType?, private val firstValue: Int, private val secondValue: Long?, private val thirdValue: Priority?, private val defaultFilterKey: String?
) : suspend (FlowCollector<ApiResult<UpdateUserInfoRsp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<UpdateUserInfoRsp>>): Unit = with(collector) {
    emit(suspendCancellableCoroutine {
        if (p8_2.a) {
            RayNetLog.info(TAG, "UpdateUserInfo requested: $request")
        }
        // Registration runs on every invocation, before the send, keyed by client.firstValue and
        // the method name.
        RequestRegistry.register(
            client.firstValue,
            UPDATE_USER_INFO_METHOD,
            UpdateUserInfoReq.ADAPTER,
            UpdateUserInfoRsp.ADAPTER,
        )
        // With no RequestApi registered, error() throws IllegalStateException inside the suspend
        // block before anything is sent.
        val requestApi = ServiceLocator.get(RequestApi::class.java)
            ?: error("Need impl ${RequestApi::class.java.name} interface")
        // A null connectionType falls back to client.connectionType.
        val cancellable = requestApi
            .send(
                token = client.secondValue,
                url = client.thirdValue,
                type = connectionType ?: client.connectionType,
                method = client.firstValue,
                query = UPDATE_USER_INFO_METHOD,
                body = request.encode(),
                reason = firstValue,
                timeout = secondValue,
                priority = thirdValue,
                tag = defaultFilterKey,
            ) { response ->
                if (response.isSuccess()) {
                    // A success with no body gives null here, and the resume below replaces it
                    // with a default UpdateUserInfoRsp.
                    val rsp = response.body?.let {
                        UpdateUserInfoRsp.ADAPTER.decode(it)
                    }
                    it.resume(
                        ApiResult(
                            rsp ?: UpdateUserInfoRsp(), response.toast, response.serverTime
                        )
                    )
                    if (p8_2.a) {
                        RayNetLog.info(TAG, "UpdateUserInfo requested successfully: $rsp")
                    }
                } else {
                    // The NetException carries the transport code and message, the server code and
                    // message, the toast and the raw body, and is thrown at the suspension point.
                    it.resumeWithException(
                        NetException(
                            response.netCode, response.netMessage, response.code,
                            response.message, response.toast, response.body,
                        )
                    )
                }
            }
        // Cancelling the waiting coroutine logs a warning and cancels the in-flight send through
        // the handle it returned.
        it.invokeOnCancellation {
            RayNetLog.warn(TAG, "UpdateUserInfo was canceled")
            cancellable.cancel(null)
        }
    })
}
}

private const val TAG = "BizUser"

private const val UPDATE_USER_INFO_METHOD = "BizUser.UpdateUserInfo"
