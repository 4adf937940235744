/*
 * Requests game guide data with an empty request and suspends until the service answers once; the
 * reply is not kept.
 */
package app.viewmodel.job

import app.proto.GameGuideReq
import com.live.darling.libs.scommon.RPCReason
import com.dalrarel.live.app.viewmodel.GameRoomInviteHandlerViewModel
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun GameRoomInviteHandlerViewModel.gameRoomInviteLoadJob() {
    val request = GameGuideReq()
    val flow = repository.service.gameGuide(request, RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
    // first() waits for one emission and throws if the flow completes empty.
    withContext(Dispatchers.IO) { flow.first() }
}
