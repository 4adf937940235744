/*
 * Unfollows the target user through the view model's repository. Every outcome (success,
 * cancellation or any other error) is ignored, so this loader changes no view model state itself.
 */
package app.follow

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.design.compose.relation.RelationPageViewModel
import java.util.concurrent.CancellationException

class RelationRefreshLoader(
    private val viewModel: RelationPageViewModel,
    private val targetUserId: Long
) {
    suspend fun load() {
        when (val result = viewModel.repository.unfollow(targetUserId)) {
            is SuccessResponseResult -> {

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
