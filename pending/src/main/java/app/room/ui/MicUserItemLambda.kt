/*
 * Keeps the actions, user provider and flags of a SeatNickname call for later recomposition.
 */
package app.room.ui

import com.live.darling.data.model.user.BizUserInfo
import androidx.compose.runtime.Composer

// Restarts the seat nickname with the captured arguments.
class MicUserItemLambda(
    private val actions: SeatActions,
    private val userProvider: () -> BizUserInfo,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Caller flags are ignored; the captured flags with the lowest bit set pass through
        // bw.b_2.W.
        val updated = bw.b_2.W(changed or 1)
        RoomPageUi.SeatNickname(actions, userProvider, composer, updated)
    }

}
