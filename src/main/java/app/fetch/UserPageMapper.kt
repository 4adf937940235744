/*
 * Adapts a flow of find-friend list responses into a flow of page results; each collect wraps the
 * downstream collector in a UserPageTransformCollector bound to the requested Page, which builds
 * the merged page and user list for every response.
 */
package app.fetch

import app.rpc.ApiResult
import app.proto.GetFindFriendListResponse
import com.live.darling.data.model.Page
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.user.BizUserWithRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPageMapper(
    private val flow: Flow<ApiResult<GetFindFriendListResponse>>,
    private val pageRequest: Page,
) : Flow<ResponseResult<PageListResult<List<BizUserWithRoom>>>>{
    override suspend fun collect(collector: FlowCollector<ResponseResult<PageListResult<List<BizUserWithRoom>>>>){
        flow.collect(
            UserPageTransformCollector(collector, pageRequest)
        )
    }
}
