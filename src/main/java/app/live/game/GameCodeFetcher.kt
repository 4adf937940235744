/*
 * Asks the host's view model for a game code and acts on the result only if the host is still
 * joined.
 */
package app.live.game

import app.game.sud.GameCodeSessionHolder
import app.logging.AppLogger
import app.room.RoomManager
import com.live.darling.data.model.localmodel.live.RoomLevelType

/**
 * 游戏 Code 获取器
 */
class GameCodeFetcher(private val host: GameComponent) {
    
    suspend fun fetch() {
        val code: String? = host.viewModel.fetchGameCode()
        // The fetch suspends, so this check runs after it returns and drops the result if the host
        // has left meanwhile.
        if (host.joined) {
            if (code != null) {
                // With no current view held, the code is not shown.
                GameCodeSessionHolder.currentView()?.showToast(code)
            } else {
                // A null code is logged and the room is exited with JOIN_ROOM_FAIL.
                AppLogger.log(
                    host.logTag,
                    "game get code error"
                )
                RoomManager.instance.exitRoom(true, RoomLevelType.JOIN_ROOM_FAIL)
            }
        }
    }
}
