/*
 * Click action for the match button on the user list: requests a normal match with the match call
 * scene through matchOrderViaApiWithRegisterGuard, and ignores the result.
 */
package app.di.fragment

import com.live.darling.data.model.call.MatchScene
import com.live.darling.data.model.call.VideoCallScene
import call.ui.matchOrderViaApiWithRegisterGuard

object RecommendMatchButtonClickAction : () -> Unit {
    override fun invoke() {
        matchOrderViaApiWithRegisterGuard(
            callScene = VideoCallScene.VIDEO_CALL_SCENE_MATCH,
            matchScene = MatchScene.JOIN_MATCH_SCENE_NORMAL,
            from = "random_match_button_user_list",
            onResult = {}
        )
    }
}
