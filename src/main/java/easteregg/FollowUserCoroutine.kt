/*
 * Follows or unfollows a user through the view model's repository and reacts to the response. On
 * success it sends a string resource prompt unless the scene is Swipe. An error carrying a
 * NetException with code FOLLOW_LIMIT opens the follow limit dialog and posts to a shared state
 * flow. Every result is finally passed to A3 with FOLLOW_LIMIT listed under exceptions.
 */
package easteregg

import androidx.compose.material3.A3
import app.locator.Services
import app.logging.AppLogger
import app.pagecache.NotifyFlows
import app.lifecycle.ActivityTracker
import com.live.darling.R
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SpecialNetCode
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.FollowScene
import com.live.darling.design.viewmodel.UserRelationViewModel
import com.live.darling.libs.wire.publish.NetException

class FollowUserCoroutine(
    private val follow: Boolean,
    private val viewModel: UserRelationViewModel,
    private val userId: Long,
    private val scene: FollowScene
) {
    suspend operator fun invoke() {
        val repository = viewModel.repository
        // Unfollow takes no scene; the scene still decides below whether a prompt is shown.
        val result = if (!follow) {
            repository.unfollow(userId)
        } else {
            repository.follow(userId, scene)
        }

        if (result is SuccessResponseResult) {
            val messagePromptId = if (follow) {
                R.string.sm
            } else {
                R.string.gw
            }
            if (scene != FollowScene.Swipe) {
                viewModel.sendIdAction(messagePromptId)
            }
        }

        if (result is ErrorResponseResult && result.exception is NetException) {
            if ((result.exception as NetException).code == SpecialNetCode.FOLLOW_LIMIT) {
                // 显示订阅限制弹窗
                val fragmentManager = ActivityTracker.currentFragmentManager()
                // Without a current FragmentManager the dialog is skipped and only logged, but the
                // anyState post below still runs.
                if (fragmentManager == null) {
                    AppLogger.instance.error("RouteInit", "showFollowLimitDialog FragmentManager is null")
                } else {
                    val dialog = Services.getBinding().dialogRequest(
                        fragmentManager,
                        "follow_limit_dialog",
                        "follow_limit_dialog",
                        true
                    )
                    // The "type" value is set before start() so the dialog has it when it opens.
                    dialog.putInt(
                        0,
                        "type"
                    )
                    dialog.start()
                }
                NotifyFlows.MiscFlows.anyState.post(Any())
            }
        }

        // Runs for success and error results alike, after the handling above.
        result.A3(
            exceptions = listOf(SpecialNetCode.FOLLOW_LIMIT)
        )
    }
}
