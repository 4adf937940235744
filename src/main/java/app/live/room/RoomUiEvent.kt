/*
 * The objects signal mic application outcomes that carry no data, while the data classes carry a
 * banner list or an application count and have value equality.
 */
package app.live.room

import app.base2.BaseViewState
import com.live.darling.data.model.common.BannerInfo

/**
 * 房间 ViewModel 发出的 UI 事件。
 */
sealed class RoomUiEvent : BaseViewState() {
    object MicApplyAccepted : RoomUiEvent()

    object MicApplyRejected : RoomUiEvent()

    data class UpdateActivityBanner(
        val banners: List<BannerInfo>,
    ) : RoomUiEvent()

    data class UpdateUpMicApplyCount(
        val count: Int,
    ) : RoomUiEvent()
}
