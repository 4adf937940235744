package app.discover2

import app.sharing.DataFlow
import app.sharing.FlowSink
import com.live.darling.data.model.ResponseResult

/**
 * Each upstream value goes through PagesResultCollector before reaching the collector.
 */
class PagesResultFlow(
    private val upstream: DataFlow<*>,
) : DataFlow<ResponseResult<out Unit>> {
    override suspend fun collect(collector: FlowSink) {
        return upstream.collect(PagesResultCollector(collector))
    }
}
