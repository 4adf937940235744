/*
 * Fetches the room-position banners through the view model's banner source and emits them as an
 * UpdateActivityBanner event only on success; the raw result is passed on afterwards whatever the
 * outcome.
 */
package app.live.room

import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.EndAreaViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.banner.BannerPosition
import com.live.darling.data.model.common.BannerInfo

/**
 * 拉取房间位 Banner，成功时发出 [RoomUiEvent.UpdateActivityBanner]。
 */
class EndAreaBannerLoader(
    private val viewModel: EndAreaViewModel,
) {
    suspend operator fun invoke() {
        val result = viewModel.bannerSource.fetchBanners(BannerPosition.BANNER_POSITION_ROOM)
        if (result is SuccessResponseResult<*>) {
            // The unchecked cast assumes that a successful fetch always carries a list of
            // BannerInfo.
            val banners = result.value as List<BannerInfo>
            viewModel.emitState(RoomUiEvent.UpdateActivityBanner(banners))
        }
        result.z3("EndAreaViewModel")
    }
}
