/*
 * Composable that draws the home screen's banners; footerRev is stored but never read.
 */
package app.di.fragment

import androidx.compose.runtime.Composable

class RecommendScreenFooterWrapper(
    private val footerOwner: HomeFragment,
    private val footerRev: Int,
) {
    @Composable
    operator fun invoke() {
        footerOwner.drawBanners()
    }
}
