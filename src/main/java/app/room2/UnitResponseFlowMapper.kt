/*
 * Wraps an untyped source so that collecting it collects the source through a new
 * UnitResponseEmitter feeding the given collector.
 */
package app.room2

import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnitResponseFlowMapper(
    private val source: Flow<*>
) : Flow<ResponseResult<Unit>> {

    override suspend fun collect(
        collector: FlowCollector<ResponseResult<Unit>>
    ) {
        source.collect(
            UnitResponseEmitter(collector)
        )
    }
}
