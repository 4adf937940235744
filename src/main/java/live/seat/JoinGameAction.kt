/*
 * When invoked, casts the owner's gameLauncher value to GameViewModel and dispatches a join
 * OperateGame action for the captured gameId, with canBeViewer set to false.
 */
package live.seat

import com.dalrarel.feature.live.chat.viewmodel.game.GameAction
import com.dalrarel.feature.live.chat.viewmodel.game.GameViewModel
import com.live.darling.data.model.game.GameBehavior

class JoinGameAction(val owner: SeatClickHandler, val gameId: String) : Function0<Unit> {
  override fun invoke() {
    (owner.gameLauncher.value as GameViewModel).dispatchEvent(
      GameAction.OperateGame(
        behavior = GameBehavior.GAMEBEHAVIOR_JOIN,
        gameId = gameId,
        canBeViewer = false
      )
    )
  }
}
