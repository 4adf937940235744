/*
 * Composable wrapper that, when invoked, draws the host dialog's countdown tip with the captured
 * modifier.
 */
package call.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CallScreenContentWrapper(private val host: RandomMatchCardDialog, private val modifier: Modifier) {
    @Composable
    operator fun invoke() { host.drawCountdownTip(modifier) }
}
