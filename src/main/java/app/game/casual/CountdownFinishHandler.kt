/*
 * Dismisses the settlement screen each time it is invoked as a callback.
 */
package app.game.casual

internal class CountdownFinishHandler(private val screen: SettlementDialogFragment) : () -> Unit {
    override fun invoke() {
        screen.dismiss()
    }
}
