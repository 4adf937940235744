/*
 * Wraps one batched send through the registered RequestApi as a cold Flow of ApiResult. Each
 * collection resolves the API and WebSocket URLs and sends every request under the given
 * requestType. The single callback then either emits an ApiResult, carrying resultFactory()'s
 * value with the toast and server time, or closes the flow with a NetException.
 */
package com.live.darling.data.network

import app.locator.ServiceLocator
import app.logging.AppLogger
import app.network4.BaseRequest
import app.network4.RequestApi
import app.rpc.ApiResult
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal class BatchRequestCoroutine(
    private val requestType: Int,
    private val requests: List<BaseRequest<*, *>>,
    private val resultFactory: () -> Any,
) {
    /**
     * 执行[BatchRequestCoroutine]中的逻辑
     *
     * 响应失败时 Flow 以 [NetException] 关闭
     */
    operator fun invoke(): Flow<ApiResult<Any>> = callbackFlow {
        val requestApi = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
        val apiUrl = ApiHostConfig.ApiHosts.getApiUrl().url
        val wsUrl = ApiHostConfig.ApiHosts.getWsUrl().url
        val cb = requestApi.sendBatch(
            apiUrl,
            wsUrl,
            requestType,
            requests,
            ConnectionType.INCONSTANT_PRECEDE,
            null,
            Priority.MIDDLE,
            ""
        ) {
            // runCatching also sends any exception thrown by resultFactory or by building
            // responses to close(), so the collector sees it as the flow's failure.
            runCatching {
                if (it.isSuccess()) {
                    if (p8_2.a) {
                        for (request in requests) {
                            val resp = request.buildResponse()
                            AppLogger.instance.info("BatchRequestManager", "${request.name} response: ${request.responseWrapper}")
                        }
                    }
                    ApiResult(resultFactory(), it.toast, it.serverTime)
                } else {
                    throw NetException(it.netCode, it.netMessage, it.code, it.message, it.toast, it.body)
                }
            }.onSuccess {
                // Success does not close the flow. It stays suspended in awaitClose until the
                // collector cancels.
                trySend(it)
            }.onFailure {
                close(it)
            }
        }
        awaitClose {
            // Cancels the pending batch when the collector stops or the flow is closed.
            cb.cancel(null)
        }
    }
}
