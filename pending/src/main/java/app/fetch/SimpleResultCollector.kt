/*
 * Turns each ApiResult<AckResponse> into a success result of Unit that carries only the
 * ApiResult's extra value, and forwards it to the wrapped collector.
 */
package app.fetch

import app.rpc.ApiResult
import app.proto.AckResponse
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.flow.FlowCollector

class SimpleResultCollector(
    private val collector : FlowCollector<ResponseResult<Unit>>,
) : FlowCollector<ApiResult<AckResponse>> {
    override suspend fun emit(value: ApiResult<AckResponse>) {
        val resp = value.data
        collector.emit(SuccessResponseResult(Unit, value.extra))
    }
}
