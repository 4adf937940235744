/*
 * Unfollows the shown user from the person page, logging "unmatch" for a mutual follow and
 * "unlike" otherwise, then reports the unfollow.
 */
package app.home

import androidx.compose.material3.o0_2

import com.live.darling.data.model.user.FollowScene
import com.live.darling.design.viewmodel.UserRelationEvent

internal class UnfollowAction(private val profile: UserProfileFragment) : Function0<Unit> {
    override fun invoke() {
        profile.reportButtonClick(if (profile.isMutualFollow) "unmatch" else "unlike")
        // This uses the uid from userInfo rather than userId; with no userInfo, 0 is sent and
        // reported.
        val to = profile.userInfo?.uid ?: 0L
        profile.relationViewModel.dispatchEvent(
            UserRelationEvent.UnFollow(to, FollowScene.PersonPage)
        )
        o0_2.reportUserFollow(to.toString(), "unfollow", "profile")
    }
}
