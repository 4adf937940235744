/*
 * Each time the connection reports OPEN, the listener is asked to observe room updates for this
 * room under the given lifecycle, and all other states are ignored. The outer class only hands its
 * flow to a private handler that carries the same values.
 */
package app.live.room2

import androidx.lifecycle.Lifecycle
import app.events2.ConnectStateEvent
import com.live.darling.libs.raynet.base.publish.ConnectState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConnectStateCollector(
    private val flow: Flow<ConnectStateEvent>,
    private val listener: ChatLifeListenerImpl,
    private val lifecycle: Lifecycle,
    private val roomId: Long
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun collectConnectState() {
        flow.collect(ConnectStateHandler(listener, lifecycle, roomId))
    }

    private class ConnectStateHandler(
        private val listener: ChatLifeListenerImpl,
        private val lifecycle: Lifecycle,
        private val roomId: Long
    ) : FlowCollector<ConnectStateEvent> {
        override suspend fun emit(event: ConnectStateEvent) {
            // A reconnect that reaches OPEN again triggers another observeRoomUpdates call.
            if (event.connectState == ConnectState.OPEN) {
                listener.observeRoomUpdates(lifecycle, roomId, 2)
            }
        }
    }
}
