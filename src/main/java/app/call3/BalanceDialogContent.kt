/*
 * Lays out the balance dialog: the gift time label, given remaining seconds and the recharge
 * callback, sits top-end in a horizontally padded box, with the gift button stacked over it 17dp
 * lower.
 */
package app.call3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BalanceDialogContent(
    remainingSeconds: Long,
    onRecharge: () -> Unit
) {
    Box(modifier = Modifier.padding(horizontal = 24.dp), contentAlignment = Alignment.TopEnd) {
        renderGiftTimeLabel(
            remainingSeconds,
            onRecharge
        )

        Box(modifier = Modifier.padding(top = 17.dp)) {
            renderGiftButton(
                onRecharge
            )
        }
    }
}
