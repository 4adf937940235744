/*
 * Renders a Banner whose content is a CallContentBodyLambda built from the held call state.
 */
package call.ui

import androidx.compose.runtime.Composable
import app.blur.Banner

internal class CallContentLambda(private val state: CallState2) {
    @Composable
    operator fun invoke() {
        Banner(content = CallContentBodyLambda(state))
    }
}
