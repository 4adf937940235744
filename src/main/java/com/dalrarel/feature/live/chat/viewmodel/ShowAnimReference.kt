/*
 * Adapts a two-argument callback to the vehicle view model: each call logs both configs and emits
 * them as one ShowAnim state, and either config may be null.
 */
package com.dalrarel.feature.live.chat.viewmodel

import app.marquee.DefaultMarqueeAnimation as VehicleConfig
import app.marquee.RepeatingMarqueeAnimation as EnterRoomBannerConfig
import app.logging.AppLogger

class ShowAnimReference(private val receiver: VehicleViewModel) :
    Function2<VehicleConfig?, EnterRoomBannerConfig?, Unit> {
  override fun invoke(
    vehicleConfig: VehicleConfig?,
    bannerConfig: EnterRoomBannerConfig?,
  ) {
    AppLogger.instance.log("VehicleViewModel", "showAnim: $vehicleConfig $bannerConfig")
    receiver.emitState(VehicleAction.ShowAnim(vehicleConfig, bannerConfig))
  }
}
