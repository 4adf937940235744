/*
 * Renders MusicEmptyState, driven by the invite actions, inside MaterialTheme.
 */
package app.room.ui4

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun ScaffoldWrapper(actions: InviteToMicActions) {
    MaterialTheme {
        MusicEmptyState(actions)
    }
}
