/*
 * Composable grid-item content that draws the recommended user at the given index of the loaded
 * list; an index outside content.users throws.
 */
package app.di.fragment

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.dalrarel.live.app.viewmodel.RecommendState

class RecommendTabItemContent(
    private val screen: HomeFragment,
    private val content: RecommendState.Loaded,
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope, index: Int) {
        val user = content.users[index]
        screen.drawRecommendUser(user)
    }
}
