package app.viewmodel.job

import app.proto.GameGuideReq
import app.url.IoScope
import com.dalrarel.live.app.viewmodel.GameRoomInviteHandlerViewModel
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Requests the game guide and suspends until the service emits once.
 */
suspend fun GameRoomInviteHandlerViewModel.gameRoomInviteLoadJob() {
    val request = GameGuideReq(0)
    val flow = repository.service.gameGuide(request, IoScope, null, null, Priority.MIDDLE, "")
    // Only the first emission is awaited, and its value is discarded.
    withContext(Dispatchers.IO) { flow.first() }
}
