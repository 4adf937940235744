/*
 * Composable that draws the home screen's recommended-user cell for the given user; userRev is
 * stored but never read.
 */
package app.di.fragment

import androidx.compose.runtime.Composable
import com.live.darling.data.model.recommend.RecommendUser

class RecommendUserItemWrapper(
    private val listOwner: HomeFragment,
    private val user: RecommendUser,
    private val userRev: Int,
) {
    @Composable
    operator fun invoke() {
        listOwner.drawRecommendUser(user)
    }
}
