package live.seat

import com.dalrarel.feature.live.chat.viewmodel.game.GameAction
import com.dalrarel.feature.live.chat.viewmodel.game.GameViewModel
import com.live.darling.data.model.game.GameBehavior
import kotlin.jvm.functions.Function0

/**
 * Deferred join request for gameId. The game view model is resolved only when invoked, and allIn
 * is always false.
 */
class JoinGameAction(val owner: ViewModelStoreOwnerHolder, val gameId: String) : Function0<Unit> {
  override fun invoke() {
    (owner.gameViewModelLazy.value as GameViewModel).dispatch(
      action = GameAction.OperateGame(
        behavior = GameBehavior.GAMEBEHAVIOR_JOIN,
        gameId = gameId,
        allIn = false
      )
    )
  }
}
