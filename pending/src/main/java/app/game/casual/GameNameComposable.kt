/*
 * Captures owner, name and changed so ExitConfirmContent can be re-invoked later, ignoring the
 * incoming argument and setting changed's lowest bit.
 */
package app.game.casual

class GameNameComposable(
    val owner: ExitConfirmDialogFragment,
    val name: String,
    val changed: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, ignored: Int) {
        ExitConfirmDialogFragment.ExitConfirmContent(owner, name, composer, bw.b_2.W(changed or 1))
    }
}
