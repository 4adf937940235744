package app.game.casual

import androidx.compose.runtime.Composer

class SettlementContent(
    private val owner: SettlementDialogFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 11 != 2 || !composer.j()) {
            // owner.settle is read on every call, not captured when this object is built.
            SettlementDialogFragment.ComposeConfrontSettle(
                owner,
                owner.settle,
                composer,
                72
            )
        } else {
            composer.D()
        }
    }
}
