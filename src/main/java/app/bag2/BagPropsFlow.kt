/*
 * Wraps any source flow as a flow of paged bag props results. Each collect builds a new
 * BagPropsEmitter holding the downstream collector and the requested page.
 */
package app.bag2

import com.live.darling.data.model.Page
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.privilege2.BagProps
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BagPropsFlow(private val source: Flow<*>, private val page: Page) : Flow<ResponseResult<PageListResult<List<BagProps>>>> {
    override suspend fun collect(collector: FlowCollector<ResponseResult<PageListResult<List<BagProps>>>>) {
        source.collect(BagPropsEmitter<Any?>(collector,
            page))
    }
}
