/*
 * Relays each countdown value from the flow to the casual game view model of whichever room
 * session is current, and watch suspends for as long as the flow is collected.
 */
package app.live.room2

import app.room.RoomManager
import app.viewmodel.ExtendedViewModelHost
import com.live.darling.data.model.game.GameWaitCountDown
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GameCountDownWatcher(private val source: Flow<GameWaitCountDown>) {
    suspend fun watch() {
        source.collect(GameCountDownCollector())
    }

    class GameCountDownCollector : FlowCollector<GameWaitCountDown> {
        override suspend fun emit(value: GameWaitCountDown) {
            // The session is looked up on every emission, so a value is dropped when the current
            // session is not an ExtendedViewModelHost.
            val session = RoomManager.instance.currentSession
            (session as? ExtendedViewModelHost)?.casualGameViewModel?.updateCountDown(value)
        }
    }
}
