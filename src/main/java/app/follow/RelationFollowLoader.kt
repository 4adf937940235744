/*
 * Follows the target user through the view model's repository, with the person-page scene. On
 * success it removes that user from userListState. Any error, including cancellation, leaves the
 * list untouched.
 */
package app.follow

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.FollowScene
import com.live.darling.design.compose.relation.RelationPageViewModel
import java.util.concurrent.CancellationException

class RelationFollowLoader(
    private val viewModel: RelationPageViewModel,
    private val targetUserId: Long
) {
    suspend fun load() {
        when (val result = viewModel.repository.follow(targetUserId,scene = FollowScene.PersonPage)) {
            is SuccessResponseResult -> {
                // filter builds a separate list of the users to keep, so clearing and re-adding
                // them keeps their order. For example, uids [1, 2, 3] with target 2 become [1, 3].
                viewModel.userListState.filter {
                    it.uid != targetUserId
                }.let { remaining ->
                    viewModel.userListState.apply {
                        this.clear()
                        addAll(remaining)
                    }
                }
            }
            is ErrorResponseResult -> {

                when (result.exception) {

                    is CancellationException -> {

                    }

                    else -> {

                    }
                }
            }
        }
    }
}
