/*
 * Composable callable that hands all drawing to the fragment's renderEmptyState.
 */
package call.ui

import androidx.compose.runtime.Composable

internal class CallPanelUpdateLambda(private val screen: RecommendBusyFragment) {
    @Composable
    operator fun invoke() {
        screen.renderEmptyState()
    }
}
