/*
 * Dismisses the text input fragment first, then resets its view model to IdleState.
 */
package app.room.ui4

class DispatchCloseAction(private val fragment: TextInputFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismiss()
        fragment.viewModel.emitState(ChatPanelState.IdleState.INSTANCE)
    }
}
