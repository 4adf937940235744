package app.sud.state

import com.dalrarel.live.game.sud.model.G2AState
import tech.sud.mgp.core.ISudFSMMG

/** The loaded game's state receiver: the game that handles its states and the roster of its players. */
class SudStateManager : ISudFSMMG {
    var game: SudGameStateHandler? = null

    val roster = Roster()

    /** The captain (roomId), joined players with their team, ready players and each player's playing state. */
    class Roster {
        var roomId: String? = null
        val playerIds = ArrayList<String>()
        val readyIds = HashSet<String>()
        val playerStates = HashMap<String, G2AState.MGCommonPlayerPlaying>()
        val seatGroups = HashMap<String, Int>()

        /** A player joined (in its team) or left the game; one who left is no longer ready. */
        fun updatePlayerSeat(userId: String?, model: G2AState.MGCommonPlayerIn?) {
            if (userId == null || model == null) return
            if (model.isIn) {
                if (!playerIds.contains(userId)) playerIds.add(userId)
                seatGroups[userId] = model.teamId
            } else {
                playerIds.remove(userId)
                seatGroups.remove(userId)
                readyIds.remove(userId)
            }
        }
    }
}
