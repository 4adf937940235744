/*
 * Fetches casual games off the main thread, then replaces the view model's game list with
 * GameHallGame wrappers on success.
 */
package app.lorvotra.loader

import com.dalrarel.live.app.ui.game.hall.LorvoTraViewModel
import com.live.darling.data.model.SuccessResponseResult
import lorvotra.GameHallGame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 游戏大厅的休闲游戏列表加载器
 *
 * Returns Unit
 */
suspend fun loadCasualGames(viewModel: LorvoTraViewModel) {
    val result = withContext(Dispatchers.IO) {
        viewModel.repository.load()
    }
    // Any other result leaves the existing list untouched.
    if (result is SuccessResponseResult) {
        val value = result.value
        viewModel.games.clear()
        viewModel.games.addAll(value.map { data ->
            GameHallGame(data)
        })
    }
}
