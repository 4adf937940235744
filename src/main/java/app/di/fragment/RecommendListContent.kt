/*
 * Fills a lazy list with one banner item, then one card per loaded user in list order; an empty
 * user list yields only the banner.
 */
package app.di.fragment

import androidx.compose.foundation.lazy.LazyListScope
import com.dalrarel.live.app.viewmodel.RecommendState

class RecommendListContent(
    private val content: RecommendState.Loaded,
    private val screen: HomeFragment,
) : (LazyListScope) -> Unit {
    override fun invoke(lazy: LazyListScope) {
        lazy.item { screen.drawBanners() }
        lazy.items(content.users.size) { index ->
            screen.drawUserCard(content.users[index])
        }
    }
}
