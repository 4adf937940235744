/*
 * Sends a game guide expose request for the given scene and suspends until the service answers
 * once; the reply is dropped.
 */
package app.viewmodel.job

import app.fetch.CasualGameMapper
import app.proto.GameGuideExposeRequest
import com.live.darling.libs.scommon.RPCReason
import com.dalrarel.live.app.viewmodel.GameRoomInviteHandlerViewModel
import com.live.darling.data.model.game.GameInviteScene
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun GameRoomInviteHandlerViewModel.sendGameInviteJob(scene: GameInviteScene) {
    val request = GameGuideExposeRequest(CasualGameMapper.toProtoScene(scene))
    val flow = repository.service.gameGuideExpose(request, RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
    // Waits on the IO dispatcher; an empty flow makes first() throw to the caller.
    withContext(Dispatchers.IO) { flow.first() }
}
