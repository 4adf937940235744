/*
 * Adapts ExitConfirmDialogFragment.ExitConfirmContent into a composable lambda that renders it
 * with the host's sourceTag unless the group can be skipped.
 */
package app.game.casual

class GameNameBar(val host: ExitConfirmDialogFragment) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ExitConfirmDialogFragment.ExitConfirmContent(host, host.sourceTag, composer, 64)
        }
    }
}
