/*
 * Joins the RTM room for netid only while the current session's room id matches it and the room is
 * not being left. The join callback decides what comes next. When it reports a non-null room, it
 * either schedules retryDelayJob or launches RtmRejoinFailJob on the main dispatcher. A null room
 * does nothing.
 */
package app.live.room2

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import app.rtm.AgoraRtmClient as LocalKeyStore

internal suspend fun roomMatchJob(
    decoratedRefreshTime: CoroutineScope,
    netid: Long,
    current2Previous: Lifecycle,
    inviteToken: ChatLifeListenerImpl,
    it: LocalKeyStore,
    retry: Int
) {
    // This is null when the current session is not a ViewModelHost or has no room info view model,
    // and then the join is skipped.
    val roomId = (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel?.roomId
    // Queries only while the room is not being left and the session's room id equals netid.
    if (RoomManager.instance.isRoomLeaving().not() && roomId != null && roomId == netid) {
        (roomId).toString().let { rid ->
            it.join(rid) { room ->
                if (room != null) {
                    // For example, retry 2 schedules a delayed pass that hands 1 back to
                    // observeRoomState. Retry 0 goes straight to the failure job.
                    if (retry > 0) {
                        decoratedRefreshTime.launch(
                            context = Dispatchers.Default,
                            block = { retryDelayJob(inviteToken, current2Previous, netid, it, retry) },
                        )
                    } else {
                        decoratedRefreshTime.launch(
                            context = Dispatchers.Main,
                            block = RtmRejoinFailJob(inviteToken, room, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
            }
        }
    }
}
