/*
 * Renders one lazy-list row by looking up the friend at the given index and passing it to
 * renderUserItem.
 */
package app.casual.ui

import androidx.compose.runtime.Composable
import lorvotra.GameHallFriend
import com.live.darling.libs.compose.LazyItemContentScope

class ItemContentLambda(
    private val items: List<GameHallFriend>,
) {
    @Composable
    operator fun invoke(scope: LazyItemContentScope, index: Int) {
        // The scope argument is not used, and an index outside items throws
        // IndexOutOfBoundsException.
        items[index].also {
            renderUserItem(it)
        }
    }
}
