package app.game.casual

import com.live.darling.data.model.game.GameSettle
import app.compose.util.j_2

class SettlementRefresh(
    private val owner: SettlementDialogFragment,
    private val settle: GameSettle?,
    private val changed: Int
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // The stored changed value is passed with its lowest bit set. The invoke argument is
        // ignored.
        SettlementDialogFragment.ComposeConfrontSettle(
            owner,
            settle,
            composer,
            bw.b_2.W(this.changed or 1)
        )
    }
}
