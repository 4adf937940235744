/*
 * Composable wrapper that, when invoked, renders the given menu items through renderMenu on the
 * owning RoomMoreFragment.
 */
package app.room.ui4

import androidx.compose.runtime.Composable

class TagListContentLambda(
    private val owner: RoomMoreFragment,
    private val tags: List<RoomMenuItem>,
    private val changedFlags: Int,
) {
    @Composable
    operator fun invoke() {
        owner.renderMenu(tags)
    }
}
