package app.game.casual

import app.compose.util.j_2

class SettlementContent(
    private val owner: SettlementDialogFragment
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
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
