/*
 * Sends the chosen operate code for a game room invite to the service and suspends until the
 * service answers once.
 */
package app.viewmodel.job

import app.fetch.CasualGameMapper
import app.proto.HandleInviteRequest2
import com.live.darling.libs.scommon.RPCReason
import com.dalrarel.live.app.viewmodel.GameRoomInviteHandlerViewModel
import com.live.darling.data.model.game.GameInviteOperate
import com.live.darling.data.model.game.GameInviteScene
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun GameRoomInviteHandlerViewModel.gameInviteOperateJob(operate: GameInviteOperate, roomId: Long, scene: GameInviteScene) {
    // The scene is converted by the same mapper used for guide exposure, then packed with the
    // operate code and room id.
    val request = HandleInviteRequest2(operate.operate, roomId, CasualGameMapper.toProtoScene(scene))
    val flow = repository.service.handleInvite(request, RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
    // Only the first emission is awaited, on the IO dispatcher; its value is dropped, and anything
    // the flow throws reaches the caller.
    withContext(Dispatchers.IO) { flow.first() }
}
