/*
 * Composable body for a box that draws a TabRows color chip row, or skips to the group end when
 * recomposition may be skipped.
 */
package app.discover

import androidx.compose.ui.graphics.Color
import app.tabs2.TabRows
import androidx.compose.runtime.Composer

object ColorChipRowLambda : (androidx.compose.foundation.layout.BoxScope, Composer, Int) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.layout.BoxScope, composer: Composer, changed: Int) {
        // Skips when nothing changed and the composer allows skipping.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            // The box scope is unused; the row gets fixed numeric arguments and two constant
            // colors.
            TabRows.ColorChipRow(
                30,
                4,
                listOf(Color(0xFF31E4DC), Color(0xFF29FF7B)),
                composer,
                438,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

}
