/*
 * Function object that redraws SeatSwitchPanel from its stored params and flags.
 */
package app.room.ui4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class PermissionSheetUpdater(
    val params: ActionHolder,
    val changedFlags: Int,
    val defaultsFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * The incoming changed argument is ignored. The stored changedFlags is used instead, with its
     * lowest bit set and passed through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        SeatSwitchPanel(
            params,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultsFlags
        )
    }
}
