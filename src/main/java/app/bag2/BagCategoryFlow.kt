/*
 * Wraps any source flow as a flow of bag category results, putting a new BagCategoryEmitter around
 * the downstream collector on each collect.
 */
package app.bag2

import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.privilege2.BagCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BagCategoryFlow(private val source: Flow<*>) : Flow<ResponseResult<List<BagCategory>>> {
    override suspend fun collect(collector: FlowCollector<ResponseResult<List<BagCategory>>>) {
        source.collect(BagCategoryEmitter<Any?>(collector))
    }
}
