/*
 * Re-invokes GameSettleUi.SettleContent with the captured settle, ignoring the incoming argument
 * and setting changed's lowest bit before bw.b_2.W.
 */
package app.game.casual

import com.live.darling.data.model.game.GameSettle

class SettleScreenComposable(
    val settle: GameSettle,
    val changed: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, ignored: Int) {
        GameSettleUi.SettleContent(settle, composer, bw.b_2.W(changed or 1))
    }
}
