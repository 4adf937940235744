package app.live.game

import app.game.sud.GameCodeSessionHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Run when the game reports its code expired: fetches a new game code and hands it to the running
 * game (the game's showToast passes its text on as the new code). No code, no update.
 */
class GameCodeRefresher(private val component: GameComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val code = component.viewModel.fetchGameCode() ?: return
        GameCodeSessionHolder.giftView()?.showToast(code)
    }
}
