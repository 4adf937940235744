/*
 * Permission result handler that, only when every requested permission was granted, sets the call
 * to the match scene, starts matching from the guide scene with the current match video id, and
 * reveals the content.
 */
package call.ui

import app.permission2.PermissionCheckResult
import app.ui.binding.CallViewBinding
import call.control.MatchManager
import com.live.darling.data.model.call.MatchScene
import com.live.darling.data.model.call.VideoCallScene

class JoinMatchLambda(
    private val fragment: CallingInFragment,
    private val binding: CallViewBinding
) : (PermissionCheckResult) -> Unit {

    override fun invoke(permissionCheckResult: PermissionCheckResult) {
        if (permissionCheckResult.accessAll) {
            fragment.callInfo?.callScene = VideoCallScene.VIDEO_CALL_SCENE_MATCH
            MatchManager.startMatch(
                VideoCallScene.VIDEO_CALL_SCENE_MATCH,
                MatchScene.JOIN_MATCH_SCENE_GUIDE,
                fragment.matchInfo?.videoId ?: 0L,
                false
            )
            fragment.revealContent(binding)
        }
    }
}
