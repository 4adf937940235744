/*
 * Compose body that, unless skipped, draws SettingsPanel with the fragment's settings state, the
 * privilege from the privilege view model's current value, and the RoomPanelCallbacks given at
 * construction.
 */
package app.room.ui4

import androidx.compose.runtime.Composer

class PrivilegeContentLambda(
    private val owner: RoomCreateFragment,
    private val privilegeState: RoomPanelCallbacks
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 11) != 2 || !composer.skipping) {
            SettingsPanel(
                owner.settingsState(),
                owner.privilegeViewModel.value.privilege,
                privilegeState,
                composer,
                8,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
