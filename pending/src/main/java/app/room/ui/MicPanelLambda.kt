/*
 * Keeps every argument of a SeatOccupant call so the occupant can be composed again later.
 */
package app.room.ui

import com.live.darling.data.model.user.BizUserInfo
import androidx.compose.runtime.Composer

// Restarts the seat occupant with the captured arguments.
class MicPanelLambda(
    private val userProvider: () -> BizUserInfo,
    private val followingProvider: () -> Boolean,
    private val speakFlows: MicSpeakFlows,
    private val actions: SeatActions,
    private val size: Float,
    private val changed: Int
) : (Composer, Int) -> Unit {

    /**
     * The flags argument is ignored; the captured flags with the lowest bit set go through
     * bw.b_2.W.
     */
    override fun invoke(composer: Composer, flags: Int) {
        RoomPageUi.SeatOccupant(
            userProvider,
            followingProvider,
            speakFlows,
            actions,
            size,
            composer,
            bw.b_2.W(changed or 1)
        )
    }

}
