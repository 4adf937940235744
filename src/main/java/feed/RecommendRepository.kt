package feed

import com.live.darling.data.model.Page
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.recommend.BusyRecommendListResp

/** The busy-user recommendations the call screen shows, page by page. */
interface RecommendRepository {
    suspend fun fetchBusyRecommendList(page: Page?): ResponseResult<BusyRecommendListResp>
}
