/*
 * Callable that, when invoked, sends RoomStop to the component's vehicle view model.
 */
package app.live.gift

import com.dalrarel.feature.live.chat.viewmodel.RoomAction

class ChatClearAction(
    private val viewModel: VehicleComponent
) : Function0<Unit> {
    override fun invoke() {
        viewModel.getVehicleViewModel().send(RoomAction.RoomStop)
    }
}
