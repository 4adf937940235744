/*
 * Composable wrapper that renders SeatSwitchPanel with the ActionHolder given at construction.
 */
package app.room.ui4

import androidx.compose.runtime.Composable

class PasswordContentLambda(
    private val state: ActionHolder,
) {
    @Composable
    operator fun invoke() {
        SeatSwitchPanel(state)
    }
}
