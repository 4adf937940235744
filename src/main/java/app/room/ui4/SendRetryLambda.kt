/*
 * A no-argument callback that dispatches ExitEvent to the fragment's create view model.
 */
package app.room.ui4

import app.live.room.ExitEvent

class SendRetryLambda(private val viewModel: RoomCreateFragment) : () -> Unit {

    override operator fun invoke() {
        viewModel.createViewModel.dispatchEvent(ExitEvent.INSTANCE)
    }
}
