/*
 * Opens a new SettlementDialogFragment for every GameSettle the flow emits, hosted in the
 * GameComponent's child fragment manager, so the dialog is tied to that fragment.
 */
package app.live.game

import android.os.Bundle
import app.game.casual.SettlementDialogFragment
import com.live.darling.data.model.game.GameSettle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 游戏结算监听器
 */
class GameSettleWatcher(
    private val stateFlow: Flow<GameSettle>,
    private val host: GameComponent
) {
    
    suspend fun watch() {
        stateFlow.collect(GameSettleCollector(host))
    }
    
    private class GameSettleCollector(
        private val host: GameComponent
    ) : FlowCollector<GameSettle> {
        override suspend fun emit(settle: GameSettle) {
            val dialog = SettlementDialogFragment()
            val args = Bundle().apply {
                // The dialog reads the result back from its arguments under the key settle, so the
                // key must match on both sides.
                putParcelable("settle", settle)
            }
            dialog.arguments = args
            // Every emission shows another dialog, and the shared tag does not stop a second one
            // from appearing.
            dialog.show(host.childFragmentManager, "GameSettleDialog")
        }
    }
}
