/*
 * Loads the current user's relation counts and copies following, follower and friend into the view
 * model's follower, like and visitor count states.
 */
package app.viewmodel.job

import com.dalrarel.live.app.viewmodel.MeViewModel
import app.di.ServiceLocator
import com.live.darling.data.model.SuccessResponseResult
import app.user2.UserRelationRepository

class MeRelationCountLoadJob(
    private val viewModel: MeViewModel
) {
    suspend fun run() {
        // Without a signed-in user id nothing is fetched and the three states keep their values.
        val uid = ServiceLocator.getCurrentUserId() ?: return
        when (val result = UserRelationRepository.fetchRelationCount(uid)) {
            is SuccessResponseResult -> {
                viewModel.followerCountState.value = result.value.user.following
                viewModel.likeCountState.value = result.value.user.follower
                viewModel.visitorCountState.value = result.value.user.friend
            }
            else -> Unit
        }
    }
}
