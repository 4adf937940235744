/*
 * State holding the vehicle and enter-room banner configs for one animation; either may be null,
 * since ShowAnimReference passes them through unchanged.
 */
package com.dalrarel.feature.live.chat.viewmodel

import app.base2.BaseViewState
import app.marquee.DefaultMarqueeAnimation as VehicleConfig
import app.marquee.RepeatingMarqueeAnimation as EnterRoomBannerConfig

sealed class VehicleAction : BaseViewState() {

    data class ShowAnim(
        val vehicleConfig: VehicleConfig?,
        val bannerConfig: EnterRoomBannerConfig?
    ) : VehicleAction()

}
