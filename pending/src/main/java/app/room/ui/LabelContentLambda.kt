package app.room.ui

import app.compose.util.j_2

// Restarts the seat label with the captured arguments.
class LabelContentLambda(
    private val label: String,
    private val changed: Int
) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, flags: Int) {
        // Ignores the incoming flags; passes the captured changed value with bit 0 set.
        RoomPageUi.SeatLabel(bw.b_2.W(changed or 1), composer, label)
    }

}
