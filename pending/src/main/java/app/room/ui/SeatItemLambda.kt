package app.room.ui

import com.live.darling.data.model.room.SeatInfo
import app.compose.util.j_2

// Restarts the mute indicator with the captured arguments.
class SeatItemLambda(
    private val scope: i0.i_2,
    private val seatProvider: () -> SeatInfo,
    private val density: Float,
    private val changed: Int
) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, flags: Int) {
        // Incoming flags are ignored; the captured changed value gets bit 0 set.
        val updated = bw.b_2.W(changed or 1)
        RoomPageUi.MuteIndicator(scope, seatProvider, density, composer, updated)
    }

}
