/*
 * Turns an open-mic call into one ResponseResult<OpenMicRsp> that keeps the response body.
 * Non-null results flow through OpenMicSuccessFlow. A catch stage placed after it converts any
 * exception from the source or the mapping into an ErrorResponseResult through
 * OpenMicErrorHandler. first() takes the earliest item and cancels the source.
 */
package app.room2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.OpenMicRsp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.rpc.ApiResult
import kotlinx.coroutines.flow.first

class OpenMicRequest(
    private val flow: Flow<ApiResult<OpenMicRsp>>
) {
    // Wraps each upstream result as a success, turns a failure into an error result
    // and returns the collected value.
    suspend fun CoroutineScope.execute(): ResponseResult<OpenMicRsp> =
        (OpenMicSuccessFlow(flow.filterNotNull())).catch { OpenMicErrorHandler()(this, it) }
            .first()

    private class OpenMicSuccessFlow(
        private val source: Flow<ApiResult<OpenMicRsp>>
    ) : Flow<ResponseResult<OpenMicRsp>> {
        override suspend fun collect(
            collector: FlowCollector<ResponseResult<OpenMicRsp>>
        ) {
            source.collect(
                object : FlowCollector<Any?> {
                    override suspend fun emit(value: Any?) {
                        // If value is not an ApiResult, the cast throws, and the catch stage turns
                        // that into an error result.
                        val result = value as ApiResult<OpenMicRsp>
                        // Both data and toast come from the same upstream result, so the caller
                        // gets the response object and its toast together.
                        collector.emit(
                            SuccessResponseResult(
                                value = result.data,
                                toast = result.toast
                            )
                        )
                    }
                }
            )
        }
    }

    private class OpenMicErrorHandler {
        suspend operator fun invoke(
            collector: FlowCollector<ResponseResult<OpenMicRsp>>,
            error: Throwable
        ) {
            collector.emit(ErrorResponseResult(error))
        }
    }
}
