/*
 * Callable action that forwards each invocation to the dialog's onSubmitClicked.
 */
package app.room.ui5

class RefreshViewModelAction(
    private val viewModel: RoomSettingsDialog
) : () -> Unit {
    override fun invoke() {
        viewModel.onSubmitClicked()
    }
}
