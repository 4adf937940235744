package app.live.room2

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import store.LocalKeyStore

internal suspend fun roomMatchJob(
    decoratedRefreshTime: CoroutineScope,
    netid: Long,
    current2Previous: Lifecycle,
    inviteToken: ChatLifeListenerImpl,
    it: LocalKeyStore,
    retry: Int
) {
    val roomId = (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel?.roomId
    // Queries only when not yet in the room and the session's room id equals netid.
    if (RoomManager.instance.isInRoom.not() && roomId != null && roomId == netid) {
        (roomId).toString().let { rid ->
            it.queryRoom(rid) { room ->
                if (room != null) {
                    // A null room ends the attempt. With retries left, observation restarts after
                    // a delay; at zero or below, the rejoin-failure job runs on Main.
                    if (retry > 0) {
                        decoratedRefreshTime.launch(
                            context = Dispatchers.Default,
                            block = { retryDelayJob(inviteToken, current2Previous, netid, it, retry) },
                        )
                    } else {
                        decoratedRefreshTime.launch(
                            context = Dispatchers.Main,
                            block = { rtmRejoinFailJob(inviteToken, room) }
                        )
                    }
                }
            }
        }
    }
}
