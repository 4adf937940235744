/*
 * Fills a lazy grid with a banner header, then one cell per loaded user in list order.
 */
package app.di.fragment

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.dalrarel.live.app.viewmodel.RecommendState

class RecommendTabsContent(
    private val content: RecommendState.Loaded,
    private val screen: HomeFragment,
) : (LazyGridScope) -> Unit {
    override fun invoke(lazy: LazyGridScope) {
        // RecommendListStateFactory sets this header's span to 2 columns, while each user cell
        // keeps the default span.
        lazy.item(span = RecommendListStateFactory) { RecommendTabContent(screen)(this) }
        lazy.items(content.users.size) { index ->
            screen.drawRecommendUser(content.users[index])
        }
    }
}
