/*
 * When a permission check comes back true, the listener is asked to observe room state for this
 * room, unless localKeyStore already reports the room's channel. A private handler holds the
 * collector's values and tests every emitted result.
 */
package app.live.room2

import androidx.lifecycle.Lifecycle
import app.rtm.AgoraRtmClient as LocalKeyStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PermissionCheckCollector(
    private val flow: Flow<Boolean>,
    private val localKeyStore: LocalKeyStore,
    private val roomId: Long,
    private val listener: ChatLifeListenerImpl,
    private val lifecycle: Lifecycle
) {
    suspend fun collectPermissionCheck() {
        flow.collect(PermissionCheckHandler(localKeyStore, roomId, listener, lifecycle))
    }

    private class PermissionCheckHandler(
        private val localKeyStore: LocalKeyStore,
        private val roomId: Long,
        private val listener: ChatLifeListenerImpl,
        private val lifecycle: Lifecycle
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The room id is passed as its decimal string, so 1024L becomes "1024". A false
            // result, or a true one for a room whose channel is already reported, does nothing.
            if (value && !localKeyStore.isRoomChannel(roomId.toString())) {
                listener.observeRoomState(lifecycle, roomId, localKeyStore, 2)
            }
        }
    }

}
