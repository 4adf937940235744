/*
 * Lays out one settle as a result badge in the top centre, with a row below it that places the
 * settle content beside the fragment's rank settlement, 30dp apart. Both are children of the same
 * top-centred box, so the row does not stack under the badge; it only clears it through its 174dp
 * top padding.
 */
package app.game.casual

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.live.darling.data.model.game.GameSettle

class SettlementBody(
    private val settle: GameSettle,
    private val owner: SettlementDialogFragment
) {
    @Composable
    fun Content() {
        // Full-size box holding the result badge and the detail row
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            SettleResultBadge(settle)
            // Row of settle details, 174dp from the top
            Row(
                Modifier.fillMaxSize().padding(top = 174.dp),
                horizontalArrangement = Arrangement.spacedBy(30.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SettleContent(settle)
                // The rank part is drawn by the fragment itself from the same settle.
                owner.ComposeRankSettle(settle)
            }
        }
    }
}
