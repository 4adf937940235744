/*
 * Feeds player-in states into the roster of a new SudStateManager and checks how seats map to
 * seatGroups and how a player who leaves is dropped from playerIds, readyIds and its group.
 */
package app.sud.state

import com.dalrarel.live.game.sud.model.G2AState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerRosterTest {

    private fun playerIn(isIn: Boolean, seat: Int) =
        G2AState.MGCommonPlayerIn().apply { this.isIn = isIn; seatIndex = seat }

    @Test
    fun seatsSplitIntoTwoTeamsAndAPlayerWhoLeavesIsNoLongerReady() {
        val roster = SudStateManager().roster
        roster.updatePlayerSeat("a", playerIn(true, 1))
        roster.updatePlayerSeat("b", playerIn(true, 2))
        roster.updatePlayerSeat("c", playerIn(true, 0))
        roster.readyIds.add("b")
        // Seats 1 and 0 both fall in group 1 and seat 2 in group 2, in the order the players
        // arrived: "a" before "c".
        assertEquals(listOf("a", "c"), roster.seatGroups[1])
        assertEquals(listOf("b"), roster.seatGroups[2])

        // With isIn false, "b" leaves, and its group 2 stays in the map but is empty.
        roster.updatePlayerSeat("b", playerIn(false, 2))
        assertEquals(listOf("a", "c"), roster.playerIds)
        assertTrue(roster.readyIds.isEmpty())
        assertTrue(roster.seatGroups[2]!!.isEmpty())
    }
}
