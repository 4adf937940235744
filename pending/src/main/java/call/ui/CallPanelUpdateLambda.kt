package call.ui

import androidx.compose.runtime.Composable

/**
 * Composable slot that always draws the fragment's empty state.
 */
internal class CallPanelUpdateLambda(private val screen: RecommendBusyFragment) : Function0<Unit> {
    @Composable
    override operator fun invoke() {
        screen.renderEmptyState()
    }
}
