/*
 * Banner click handler that opens the clicked item's route with the screen's activity; the index
 * argument is ignored.
 */
package app.di.fragment

import androidx.compose.material.v1_2
import app.blur.BannerUrlItem

class RecommendShowMessageAction(
    private val screen: HomeFragment,
) : (Int, BannerUrlItem) -> Unit {
    override fun invoke(index: Int, item: BannerUrlItem) {
        v1_2.openLink(item.route, screen.activity)
    }
}
