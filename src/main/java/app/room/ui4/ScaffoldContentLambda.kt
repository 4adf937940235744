/*
 * Composable content that wraps RoomPermissionSheet in MaterialTheme, passing the fragment's view
 * model and the sheet callbacks given at construction.
 */
package app.room.ui4

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class ScaffoldContentLambda(
    private val fragment: RoomPermissionFragment,
    private val state: PermissionSheetCallbacks,
) {
    @Composable
    operator fun invoke() {
        MaterialTheme {
            RoomPermissionSheet(fragment.getViewModel(), state)
        }
    }
}
