/*
 * Composable that draws the home screen's card for the given user; cardRev is stored but never
 * read.
 */
package app.di.fragment

import androidx.compose.runtime.Composable
import com.live.darling.data.model.recommend.RecommendUser

class RecommendUserCardContent(
    private val screen: HomeFragment,
    private val user: RecommendUser,
    private val cardRev: Int,
) {
    @Composable
    operator fun invoke() {
        screen.drawUserCard(user)
    }
}
