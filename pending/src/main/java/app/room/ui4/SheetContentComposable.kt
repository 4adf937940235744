/*
 * Composable lambda that wraps the settings sheet body, built from SettingsSheetBody with the
 * fragment and state, in MaterialTheme.
 */
package app.room.ui4

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

internal class SheetContentComposable(
    private val fragment: SettingsSheetFragment,
    private val state: HomeTabConfRequest,
) : (Any, Any) -> Unit {
    override fun invoke(composer: Any, changed: Any) {
        composer as Composer
        // A masked value of 2 marks the inputs as unchanged; the theme and body are re-emitted
        // whenever that fails or skipping is off.
        if (((changed as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            MaterialTheme(
                null, null, null,
                composableLambda(composer, 64522596, true, SettingsSheetBody(fragment, state)),
                composer, 3072, 7
            )
        }
    }
}
