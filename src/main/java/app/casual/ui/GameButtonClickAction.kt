/*
 * Click handler for a game button. It opens the room for the game type with source fun_page and
 * 0L, then logs a click event tagged with the game code.
 */
package app.casual.ui

import androidx.compose.material.v1_2
import com.live.darling.data.model.game.CasualGameInfo
import app.logging.AppLogger
import androidx.compose.ui.layout.j0_2

class GameButtonClickAction(
    val info: CasualGameInfo
) : Function0<Unit> {
    override fun invoke() {
        val gameInfo = info
        v1_2.openGameRoom(gameInfo.type, "fun_page", 0L)
        val gameId = gameInfo.type.gameCode
        // Example: game code 5 gives the message "action:fun_game_button_click,game_id:5".
        val event = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:fun_game_button_click,game_id:$gameId",
            "fun_game_button_click"
        )
        event.put("game_id", gameId)
        event.priority = 0
        event.send()
    }
}
