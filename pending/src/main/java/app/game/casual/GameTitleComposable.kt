/*
 * Re-invokes GameSettleUi.SettleTip with the captured title and modifier, passing defaults
 * unchanged and changed with its lowest bit set through bw.b_2.W.
 */
package app.game.casual

import androidx.compose.ui.Modifier

class GameTitleComposable(
    val title: String,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, ignored: Int) {
        GameSettleUi.SettleTip(title, modifier, composer, bw.b_2.W(changed or 1), defaults)
    }
}
