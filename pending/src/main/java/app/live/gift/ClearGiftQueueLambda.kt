/*
 * A no-argument callback that, when invoked, dispatches RoomAction.RoomStop through the vehicle's
 * view model.
 */
package app.live.gift

import com.dalrarel.feature.live.chat.viewmodel.RoomAction

class ClearGiftQueueLambda(private val vehicle: VehicleComponent) : () -> Unit {
    override fun invoke() {
        vehicle.vehicleViewModel.dispatchEvent(RoomAction.RoomStop)
    }
}
