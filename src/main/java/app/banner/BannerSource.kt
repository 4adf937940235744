/*
 * Declares a suspending lookup of one position's banners, returned as a ResponseResult.
 */
package app.banner

import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.banner.BannerPosition
import com.live.darling.data.model.common.BannerInfo

interface BannerSource {

    suspend fun fetchBanners(position: BannerPosition): ResponseResult<List<BannerInfo>>
}
