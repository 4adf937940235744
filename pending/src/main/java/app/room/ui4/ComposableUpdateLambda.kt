/*
 * Wraps a rank-user list as a composable that asks the owner to render it.
 */
package app.room.ui4

import androidx.compose.runtime.Composable

class ComposableUpdateLambda(
    private val owner: FragmentOwner,
    private val rankUsers: List<*>
) {

    @Composable
    operator fun invoke() {
        owner.renderRankList(rankUsers)
    }
}
