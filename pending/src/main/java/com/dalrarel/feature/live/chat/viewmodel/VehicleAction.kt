package com.dalrarel.feature.live.chat.viewmodel

import app.base2.BaseViewState
import com.dalrarel.basic.ui.views.EnterRoomBannerConfig
import com.dalrarel.basic.ui.views.VehicleConfig

sealed class VehicleAction : BaseViewState() {

    /**
     * Either config may be null; both are forwarded unchanged.
     */
    data class ShowAnim(
        val vehicleConfig: VehicleConfig?,
        val bannerConfig: EnterRoomBannerConfig?
    ) : VehicleAction()

}
