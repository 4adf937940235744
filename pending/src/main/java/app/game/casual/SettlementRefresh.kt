/*
 * Callback that recomposes the confront settlement for a stored fragment and settle.
 */
package app.game.casual

import com.live.darling.data.model.game.GameSettle
import androidx.compose.runtime.Composer

class SettlementRefresh(
    private val owner: SettlementDialogFragment,
    private val settle: GameSettle?,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed argument is unused; the constructor's value, with its lowest bit set,
     * is passed on instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        SettlementDialogFragment.ComposeConfrontSettle(
            owner,
            settle,
            composer,
            bw.b_2.W(this.changed or 1)
        )
    }
}
