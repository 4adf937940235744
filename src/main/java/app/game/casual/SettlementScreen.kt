/*
 * Wraps the settlement content in composition locals that supply the fragment's relation states,
 * its liked user ids, and the like and follow handlers, so nested composables can read them
 * without parameters.
 */
package app.game.casual

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

class SettlementScreen(
    private val owner: SettlementDialogFragment
) {
    @Composable
    fun Content() {
        CompositionLocalProvider(
            RelationsLocal provides owner.relationStateMap,
            LikedUidsLocal provides owner.likedUserIds,
            LikeActionLocal provides LikeClickListener(owner),
            FollowActionLocal provides FollowClickListener(owner)
        ) {
            SettlementContent(owner).Content()
        }
    }
}
