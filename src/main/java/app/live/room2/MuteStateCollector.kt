/*
 * Collects mute pushes with a collector object and applies those aimed at the current user to the
 * session's audio resource.
 */
package app.live.room2

import app.di.ServiceLocator
import app.events2.MuteMicEvent
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Mutes or unmutes the current user's microphone stream when a mute push names them. */
class MuteStateCollector(private val source: Flow<MuteMicEvent>) {
    suspend fun watch() {
        source.collect(MuteMicCollector())
    }

    class MuteMicCollector : FlowCollector<MuteMicEvent> {
        override suspend fun emit(value: MuteMicEvent) {
            // Pushes with no target or for other users are ignored. If there is no session or
            // resource, the mute is skipped as well.
            if (value.targetUser?.baseUser?.uid != ServiceLocator.getCurrentUserId()) return
            (RoomManager.instance.currentSession as? ViewModelHost)?.resourceHolder?.resource?.muteLocalAudioStream(value.micDisabled)
        }
    }
}
