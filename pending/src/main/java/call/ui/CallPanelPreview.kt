/*
 * Composable body for the panel: it skips when the masked change bits equal 2 and the composer is
 * skipping, and otherwise calls dialogContent with flags 8.
 */
package call.ui

class CallPanelPreview(private val panel: RandomMatchCardDialog) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val flags = 8
            RandomMatchCardDialog.dialogContent(panel, composer, flags)
        }
    }
}
