/*
 * Composable that draws the home screen's banners; bottomRev is stored but never read.
 */
package app.di.fragment

import androidx.compose.runtime.Composable

class RecommendScreenBottomWrapper(
    private val bottomOwner: HomeFragment,
    private val bottomRev: Int,
) {
    @Composable
    operator fun invoke() {
        bottomOwner.drawBanners()
    }
}
