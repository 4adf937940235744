/*
 * Inline wrapper that gives a CasualGameInfo its own distinct type.
 */
package lorvotra

import com.live.darling.data.model.game.CasualGameInfo

@JvmInline
value class GameHallGame(val room: CasualGameInfo)
