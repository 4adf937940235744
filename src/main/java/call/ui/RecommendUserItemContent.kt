/*
 * Binds one recommended user to its owning fragment, so the row can be drawn later through
 * Content, which delegates to renderUserItem.
 */
package call.ui

import androidx.compose.runtime.Composable
import com.live.darling.data.model.recommend.RecommendUser

class RecommendUserItemContent(
    private val owner: RecommendBusyFragment,
    private val user: RecommendUser
) {
    @Composable
    fun Content() {
        owner.renderUserItem(user)
    }
}
