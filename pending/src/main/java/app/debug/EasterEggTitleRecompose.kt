/*
 * Compose invokes this to rebuild EasterEggTitle on the stored screen with a new composer.
 */
package app.debug

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts the composable with the caller's changed flags.
private class EasterEggTitleRecompose(
    private val screen: EasterEggFragment,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 of the flags marks the call as forced, which prevents skipping.
        screen.EasterEggTitle(composer, updateChangedFlags(changed or 1))
    }
}
