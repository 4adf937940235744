/*
 * Dispatches the normal join-match scene once. The first positive value that arrives while the
 * fragment's isRunning flag is set sends the action and clears the flag, so later values are
 * ignored.
 */
package call.ui

import com.live.darling.data.model.call.MatchScene
import app.call.coroutine.MatchSceneAction
import kotlinx.coroutines.flow.FlowCollector

class MatchSceneCollector(
    private val fragment: MatchFragment
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        if (value > 0 && fragment.isRunning) {
            fragment.matchViewModel.dispatchEvent(
                MatchSceneAction(MatchScene.JOIN_MATCH_SCENE_NORMAL)
            )
            fragment.isRunning = false
        }
    }
}
