/*
 * Composable callable that hands all drawing to the fragment's renderContent.
 */
package call.ui

import androidx.compose.runtime.Composable

internal class CallHeaderLambda(private val screen: RecommendBusyFragment) {
    @Composable
    operator fun invoke() {
        screen.renderContent()
    }
}
