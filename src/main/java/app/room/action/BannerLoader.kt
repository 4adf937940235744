/*
 * Loads the banners for the home-room position through the view model's repository and emits an
 * UpdateBanner state with them, but only when the response is a success.
 */
package app.room.action

import androidx.compose.material3.z3
import androidx.compose.material3.o0_2
import com.dalrarel.live.app.ui.room.viewmodel.RoomViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.banner.BannerPosition
import com.live.darling.data.model.common.BannerInfo

class BannerLoader(
    private val viewModel: RoomViewModel
) {
    suspend operator fun invoke() {
        val response= viewModel.repository.fetchBanners(BannerPosition.BANNER_POSITION_HOME_ROOM)
        if (response is SuccessResponseResult) {
            val data=response.value as List<BannerInfo>
            viewModel.emitState(UpdateBanner(data))
        }
        // Called on every outcome, after any banner state has been emitted.
        response.z3("RoomViewModel")
    }
}
