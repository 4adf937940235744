/*
 * Calls the owner's ActionButton again with the captured title, icon and dismiss callback, using
 * the Composer passed in at restart.
 */
package app.room.ui4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts ActionButton when its recompose scope is invalidated.
class ProxyComposableContent(
    private val owner: ActionPanel,
    private val titleResId: Int,
    private val iconResId: Int,
    private val onDismiss: () -> Unit,
    private val flags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int): Unit {
        // The incoming p2 is ignored; instead the captured flags, with their lowest bit set, go
        // through updateChangedFlags.
        owner.ActionButton(
            titleRes = titleResId,
            iconRes = iconResId,
            changed = updateChangedFlags(flags or 1),
            composer = p1,
            onClick = onDismiss
        )
    }
}
