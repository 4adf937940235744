/*
 * Runs SearchField again with the stored modifier, onSubmit and defaults, passing on the given
 * composer.
 */
package app.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class SelectionPanelContent(
    private val modifier: Modifier,
    private val onSubmit: (String) -> Unit,
    private val flags: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // ORs 1 into the stored flags; the changed argument is ignored.
        val updatedFlags = updateChangedFlags(flags or 1)
        SearchField(modifier, onSubmit, composer, updatedFlags, defaults)
    }
}
