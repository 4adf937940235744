/*
 * A cold Flow that collects the upstream through a new PagesResultCollector each time it is
 * collected, so every upstream value reaches the caller as a ResponseResult.
 */
package app.discover2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.live.darling.data.model.ResponseResult

class PagesResultFlow(
    private val upstream: Flow<*>,
) : Flow<ResponseResult<out Unit>> {
    override suspend fun collect(collector: FlowCollector<ResponseResult<out Unit>>) {
        return upstream.collect(PagesResultCollector(collector))
    }
}
