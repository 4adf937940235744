/*
 * Shows the fragment's confront settlement, and throws if the fragment's settle is still null when
 * this composes.
 */
package app.game.casual

import androidx.compose.runtime.Composable

class SettlementContent(
    private val owner: SettlementDialogFragment
) {
    @Composable
    fun Content() {
        owner.ComposeConfrontSettle(owner.settle!!)
    }
}
