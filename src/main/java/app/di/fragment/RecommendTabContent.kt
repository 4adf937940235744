/*
 * Composable grid-header content that draws the home screen's banners; the LazyGridItemScope
 * argument is not used.
 */
package app.di.fragment

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class RecommendTabContent(
    private val screen: HomeFragment,
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        screen.drawBanners()
    }
}
