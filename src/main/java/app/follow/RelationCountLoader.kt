/*
 * Fetches one user's relation counts from UserRelationRepository and, on success, logs the
 * follower and visitor numbers and publishes the counts to the view model's _relationCount. On
 * failure nothing is published, so the previous count stays, and only non-cancellation errors are
 * logged.
 */
package app.follow

import app.logging.AppLogger
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import app.user2.UserRelationRepository
import com.live.darling.design.compose.relation.RelationPageViewModel
import java.util.concurrent.CancellationException

class RelationCountLoader(
    private val viewModel: RelationPageViewModel,
    private val userId: Long
) {
    suspend fun load() {
        when (val result = UserRelationRepository.fetchRelationCount(userId)) {
            is SuccessResponseResult -> {
                val count = result.value
                AppLogger.d("FollowViewModel", "count suc like ${count.user.follower} views ${count.user.visitor}")
                viewModel._relationCount.value = result.value
            }
            is ErrorResponseResult -> {

                // Kotlin's coroutine CancellationException is this same java.util.concurrent
                // class, so a cancelled fetch logs nothing.
                when (result.exception) {

                    is CancellationException -> {

                    }

                    else -> {
                        AppLogger.d("FollowViewModel", "count failed")
                    }
                }
            }
        }
    }
}
