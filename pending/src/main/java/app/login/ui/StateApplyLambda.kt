package app.login.ui

import androidx.constraintlayout.compose.designInfoProvider
/**
 * Passes the captured [state] to [designInfoProvider] together with the receiver
 * this lambda is invoked on.
 */
class StateApplyLambda(
    private val state: androidx.constraintlayout.compose.Measurer
) : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {

    override fun invoke(drawScope: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        // Argument order matters: the invoked receiver goes first, then the captured state.
        drawScope.designInfoProvider = state
    }
}
