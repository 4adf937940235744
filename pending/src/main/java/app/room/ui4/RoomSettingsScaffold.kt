/*
 * Wraps RoomSettingsListContent in MaterialTheme, so the settings list composes under that theme.
 * The inner content is a tracked composable lambda tied to the composer passed in.
 */
package app.room.ui4

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

class RoomSettingsScaffold(
    private val stateHolder: ExitSheetFragment
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int): Unit {
        // The group is skipped when the masked flags equal 2 and the composer is skipping.
        if (p2 and 11 != 2 || !p1.skipping) 
            MaterialTheme(
            content = composableLambda(
                p1, 1796532454, true,
                RoomSettingsListContent(
                    stateHolder = stateHolder
                )
            ) as @Composable () -> Unit
        )
        else
            p1.skipToGroupEnd()
    }
}
