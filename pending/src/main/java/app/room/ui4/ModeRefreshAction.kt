/*
 * Dispatches the ConnectedState instance to the room-mode view model each time it is called.
 */
package app.room.ui4

import app.live.room.ConnectedState

class ModeRefreshAction(private val viewModel: RoomModeFragment) : Function0<Unit> {
    override fun invoke() {
        viewModel.roomModeViewModel.dispatch(ConnectedState.INSTANCE)
    }
}
