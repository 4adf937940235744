/*
 * Starts an outgoing normal video call to the recommended user, tagged as coming from home,
 * through CallLifeController.enterCall. RecommendUserAvatar uses an instance as its click handler,
 * so every avatar tap goes through here.
 */
package app.di.fragment

import app.call.CallLifeController
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.call.VideoCallSource
import com.live.darling.data.model.localmodel.call.CallDirection
import com.live.darling.data.model.localmodel.call.EnterCallInfo
import com.live.darling.data.model.recommend.RecommendUser

class RecommendUserCallAction(
    private val user: RecommendUser,
) : () -> Unit {
    override fun invoke() {
        CallLifeController.enterCall(
            EnterCallInfo(
                callDirection = CallDirection.DIRECTION_OUT,
                user = user.userInfo,
                scene = VideoCallScene.VIDEO_CALL_SCENE_NORMAL,
                videoCallSource = VideoCallSource.CALL_FROM_HOME
            )
        )
    }
}
