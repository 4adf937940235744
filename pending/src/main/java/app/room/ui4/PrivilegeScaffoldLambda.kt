/*
 * Outer Compose body for the privilege panel. Unless skipped, it wraps a new
 * PrivilegeContentLambda in MaterialTheme, passing null for the three leading theme arguments and
 * registering the content through trackedComposable under a fixed integer key. The inner lambda
 * gets the same fragment and callbacks, so both layers read one owner.
 */
package app.room.ui4

import androidx.compose.runtime.Composer
import lambdas.trackedComposable

class PrivilegeScaffoldLambda(
    private val owner: RoomCreateFragment,
    private val privilegeState: RoomPanelCallbacks
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 11) != 2 || !composer.skipping) {
            androidx.compose.material3.MaterialTheme(
                null,
                null,
                null,
                trackedComposable(
                    composer,
                    1203712632,
                    PrivilegeContentLambda(
                        owner,
                        privilegeState
                    )
                ),
                composer,
                3072,
                7
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
