/*
 * A no-argument callback that dispatches StopEvent to the fragment's create view model.
 */
package app.room.ui4

import app.live.room.StopEvent

class SendActionLambda(private val viewModel: RoomCreateFragment) : () -> Unit {

    override operator fun invoke() {
        viewModel.createViewModel.dispatchEvent(StopEvent.INSTANCE)
    }
}
