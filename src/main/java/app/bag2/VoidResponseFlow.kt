/*
 * Wraps any source flow as a flow of Unit results, using a new VoidResponseEmitter per collect.
 */
package app.bag2

import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VoidResponseFlow(private val source: Flow<*>) : Flow<ResponseResult<Unit>> {
    override suspend fun collect(collector: FlowCollector<ResponseResult<Unit>>) {
        source.collect(VoidResponseEmitter<Any?>(collector))
    }
}
