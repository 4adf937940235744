package app.sud.state

import tech.sud.mgp.core.ISudFSMMG

/** The loaded game's state receiver: the game that handles its states and the roster of its players. */
class SudStateManager : ISudFSMMG {
    var game: SudGameStateHandler? = null

    val roster = PlayerRoster()

    override fun onGameLoadingProgress(stage: Int, retCode: Int, progress: Int) {
        game?.onRoundConfig(stage, retCode, progress)
    }
}
