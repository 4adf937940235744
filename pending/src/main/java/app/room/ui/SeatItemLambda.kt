/*
 * Keeps the scope, seat provider, density and flags of a MuteIndicator call for later
 * recomposition.
 */
package app.room.ui

import com.live.darling.data.model.room.SeatInfo
import androidx.compose.runtime.Composer

// Restarts the mute indicator with the captured arguments.
class SeatItemLambda(
    private val scope: i0.i_2,
    private val seatProvider: () -> SeatInfo,
    private val density: Float,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Caller flags are ignored; the captured flags with the lowest bit set pass through
        // bw.b_2.W.
        val updated = bw.b_2.W(changed or 1)
        RoomPageUi.MuteIndicator(scope, seatProvider, density, composer, updated)
    }

}
