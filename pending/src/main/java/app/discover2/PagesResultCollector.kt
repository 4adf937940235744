package app.discover2

import app.rpc.ApiResult
import app.proto.ReportSwipeExposeResp
import app.sharing.FlowSink
import com.live.darling.data.model.SuccessResponseResult

class PagesResultCollector(
    private val collector: FlowSink,
) : FlowSink {
    /**
     * Throws unless value is an ApiResult holding a ReportSwipeExposeResp. Only extra is passed
     * on, with a Unit payload.
     */
    override suspend fun emit(value: Any?) {
        val result = value as ApiResult
        val data = result.body as ReportSwipeExposeResp
        collector.emit(
            SuccessResponseResult(Unit, result.extra),
        )
    }
}
