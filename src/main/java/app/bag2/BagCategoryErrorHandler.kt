/*
 * Emits a caught Throwable to the collector as an ErrorResponseResult, so fetching yields an error
 * result instead of throwing.
 */
package app.bag2

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.privilege2.BagCategory
import kotlinx.coroutines.flow.FlowCollector

class BagCategoryErrorHandler {
    suspend fun handle(collector: FlowCollector<ResponseResult<List<BagCategory>>>, error: Throwable) {
        collector.emit(ErrorResponseResult(error))
    }
}
