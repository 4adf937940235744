/*
 * Composable that draws the call button for the given user; avatarRev is stored but never read.
 */
package app.di.fragment

import androidx.compose.runtime.Composable
import com.live.darling.data.model.recommend.RecommendUser

class RecommendUserAvatarWrapper(
    private val user: RecommendUser,
    private val avatarRev: Int,
) {
    @Composable
    operator fun invoke() {
        RecommendUserAvatar(user)
    }
}
