/*
 * Composable list-item content that draws the home screen's banners; the LazyItemScope argument is
 * not used.
 */
package app.di.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class RecommendBodyContent(
    private val screen: HomeFragment,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        screen.drawBanners()
    }
}
