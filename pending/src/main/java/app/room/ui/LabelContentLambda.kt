package app.room.ui

import androidx.compose.runtime.Composer

// Restarts the seat label with the captured arguments.
class LabelContentLambda(
    private val label: String,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Ignores the incoming flags; passes the captured changed value with bit 0 set.
        RoomPageUi.SeatLabel(bw.b_2.W(changed or 1), composer, label)
    }

}
