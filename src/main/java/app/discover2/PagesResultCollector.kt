/*
 * Maps each upstream value to a success result. The value must be an ApiResult with a
 * ReportSwipeExposeResp body, or the cast throws and fetchPages emits an error. Only Unit and
 * result.extra are passed on.
 */
package app.discover2

import app.rpc.ApiResult
import app.proto.ReportSwipeExposeResp
import kotlinx.coroutines.flow.FlowCollector
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult

class PagesResultCollector(
    private val collector: FlowCollector<ResponseResult<out Unit>>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = value as ApiResult<*>
        val data = result.body as ReportSwipeExposeResp
        collector.emit(
            SuccessResponseResult(Unit, result.extra),
        )
    }
}
