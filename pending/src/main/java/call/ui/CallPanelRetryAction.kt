/*
 * Recomposes the panel's dialog content with the captured change flags, their lowest bit set,
 * after passing them through bw.b_2.W.
 */
package call.ui

class CallPanelRetryAction(
    private val panel: RandomMatchCardDialog,
    private val changed: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, force: Int) {
        val forced = changed or 1
        val flags = bw.b_2.W(forced)
        RandomMatchCardDialog.dialogContent(panel, composer, flags)
    }
}
