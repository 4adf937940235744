/*
 * Loads the user's privilege data by delegating to fetchUserPrivilege on the view model.
 */
package app.live.room

import com.dalrarel.feature.live.chat.viewmodel.VehicleViewModel

/**
 * 拉取用户特权信息。
 */
suspend fun VehicleViewModel.vehicleLoad() {
    fetchUserPrivilege()
}
