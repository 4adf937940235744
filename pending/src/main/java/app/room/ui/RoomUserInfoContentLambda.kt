/*
 * Keeps the modifier, info and flags of a RoomSeatUi.UserInfoPanel call for later recomposition.
 */
package app.room.ui

import androidx.compose.ui.Modifier
import com.live.darling.data.model.room.RoomUserInfo
import androidx.compose.runtime.Composer

// Restarts the user info panel with the captured arguments.
class RoomUserInfoContentLambda(
    private val modifier: Modifier,
    private val info: RoomUserInfo,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Incoming flags are dropped; the captured flags with the lowest bit set pass through
        // bw.b_2.W.
        val updated = bw.b_2.W(changed or 1)
        RoomSeatUi.UserInfoPanel(modifier, info, composer, updated)
    }

}
