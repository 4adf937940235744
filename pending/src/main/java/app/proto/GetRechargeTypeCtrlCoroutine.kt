package app.proto

import app.lifecycle.RayNetLog
import app.network4.RaynetNetworkRequest
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

fun getRechargeTypeCtrl(
    request: GetRechargeTypeCtrlReq,
    rechargeContext: MessageStub,
    connectionType: ConnectionType? = null,
    maxRetries: Int,
    requestId: Long? = null,
    priority: Priority? = null,
    tag: String? = null,
): Flow<ApiResult<GetRechargeTypeCtrlRsp>> = flow {
    // Each collection performs one request and emits a single ApiResult. Collecting twice sends
    // twice.
    val result = suspendCancellableCoroutine<ApiResult<GetRechargeTypeCtrlRsp>> { continuation ->
        // Verbose request logging is switched on only in debug setups
        if (p8_2.a) {
            RayNetLog.info("RechargeCtrlSvc", "GetRechargeTypeCtrl requested: $request")
        }

        // The registry host is the same value later passed as the send address.
        RequestRegistry.register(
            rechargeContext.host,
            "RechargeCtrlSvc.GetRechargeTypeCtrl",
            GetRechargeTypeCtrlReq.ADAPTER,
            GetRechargeTypeCtrlRsp.ADAPTER,
        )

        // If no implementation is found, the collector sees this exception before anything is
        // sent.
        val service = ServiceLocator.get(RaynetNetworkRequest::class.java)
            ?: throw IllegalStateException("Need impl ${RaynetNetworkRequest::class.java.name} interface")

        val job = service.send(
            servicePath = rechargeContext.path,
            methodName = rechargeContext.tag,
            connectionType = connectionType ?: rechargeContext.connectionType,
            address = rechargeContext.host,
            method = "RechargeCtrlSvc.GetRechargeTypeCtrl",
            maxRetries = maxRetries,
            request = request.encode(),
            requestId = requestId,
            priority = priority,
            tag = tag
        ) { response ->
            if (response.isSuccess()) {
                val body = response.body
                val rsp = if (body != null) GetRechargeTypeCtrlRsp.ADAPTER.decode(body) else null
                // An empty successful body falls back to a default GetRechargeTypeCtrlRsp rather
                // than null.
                continuation.resume(ApiResult(rsp ?: GetRechargeTypeCtrlRsp(), response.toast, response.serverTime))
                if (p8_2.a) {
                    RayNetLog.info("RechargeCtrlSvc", "GetRechargeTypeCtrl requested successfully: $rsp")
                }
            } else {
                // Hands the network error to the waiting continuation
                m_2.g(
                    NetException(response.code, response.subCode, response.message, response.details, response.toast, response.body),
                    continuation
                )
            }
        }
        // If the coroutine is already cancelled, this handler runs immediately, so the job is
        // cancelled anyway.
        continuation.invokeOnCancellation {
            RayNetLog.warn("RechargeCtrlSvc", "GetRechargeTypeCtrl was canceled")
            job.cancel()
        }
    }
    emit(result)
}
