/*
 * Follows the shown user from the person page and reports the follow with the userId as text. It
 * then logs a "heart" button click.
 */
package app.home

import androidx.compose.material3.o0_2

import com.live.darling.data.model.user.FollowScene
import com.live.darling.design.viewmodel.UserRelationEvent

internal class FollowAction(private val profile: UserProfileFragment) : () -> Unit {
    override fun invoke() {
        profile.relationViewModel.dispatchEvent(UserRelationEvent.Follow(profile.userId, FollowScene.PersonPage))
        o0_2.reportUserFollow(profile.userId.toString(), "follow", "profile")
        profile.reportButtonClick("heart")
    }
}
