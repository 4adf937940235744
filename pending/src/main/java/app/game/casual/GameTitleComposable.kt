package app.game.casual

import androidx.compose.ui.e_2

class GameTitleComposable(
    val title: String,
    val modifier: e_2,
    val changed: Int,
    val defaults: Int,
) : (x0.j_2, Int) -> Unit {
    /**
     * The incoming int is ignored. The captured changed value is passed on with bit 0 set.
     */
    override fun invoke(composer: x0.j_2, ignored: Int) {
        GameSettleUi.SettleTip(title, modifier, composer, bw.b_2.W(changed or 1), defaults)
    }
}
