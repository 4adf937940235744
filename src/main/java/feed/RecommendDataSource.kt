package feed

import com.live.darling.data.model.Page
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.common.BannerInfo
import com.live.darling.data.model.recommend.HomeRecommendListResp

/** What the home screen loads: its banners and the recommended users page by page. */
interface RecommendDataSource {
    suspend fun fetchBanners(): ResponseResult<List<BannerInfo>>

    suspend fun fetchRecommend(page: Page?): ResponseResult<HomeRecommendListResp>
}
