/*
 * Watches engine states and treats None as a failed game start: it logs under the host's tag and
 * exits the room with JOIN_ROOM_FAIL. watch suspends until the flow ends.
 */
package app.live.game

import app.logging.AppLogger
import app.room.RoomManager
import com.dalrarel.live.game.sud.EngineState
import com.live.darling.data.model.localmodel.live.RoomLevelType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 游戏状态监听器
 */
class GameStateWatcher(
    private val stateFlow: Flow<EngineState>,
    private val host: GameComponent
) {
    
    suspend fun watch() {
        stateFlow.collect(GameStateCollector(host))
    }
    
    private class GameStateCollector(
        private val host: GameComponent
    ) : FlowCollector<EngineState> {
        override suspend fun emit(value: EngineState) {
            // Every other state is ignored, so only None triggers an exit, and each repeated None
            // calls exitRoom again.
            when (value) {
                EngineState.None -> {
                    AppLogger.log(
                        host.logTag,
                        "game init error"
                    )
                    RoomManager.instance.exitRoom(true, RoomLevelType.JOIN_ROOM_FAIL)
                }
                else -> {}
            }
        }
    }
}
