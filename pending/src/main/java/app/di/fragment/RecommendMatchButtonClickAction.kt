package app.di.fragment

import com.live.darling.data.model.call.MatchScene
import com.live.darling.data.model.call.VideoCallScene
import kotlin.jvm.internal.k_2

object RecommendMatchButtonClickAction : () -> Unit {
    override fun invoke() {
        // Joins a normal match. The entrance string marks this user-list button as the source.
        k_2.C(
            scene = VideoCallScene.VIDEO_CALL_SCENE_MATCH,
            matchScene = MatchScene.JOIN_MATCH_SCENE_NORMAL,
            matchEntrance = "random_match_button_user_list"
        )
    }
}
