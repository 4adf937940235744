/*
 * Click action that passes the user to the home screen's onProfileClick handler.
 */
package app.di.fragment

import com.live.darling.data.model.recommend.RecommendUser

class RecommendUserProfileClickAction(
    private val screen: HomeFragment,
    private val user: RecommendUser,
) : () -> Unit {
    override fun invoke() {
        screen.onProfileClick(user)
    }
}
