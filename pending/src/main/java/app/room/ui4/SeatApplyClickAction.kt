package app.room.ui4

import com.live.darling.data.model.room.RoomApplySeatUserInfo

/**
 * Seat apply click action — calls the apply callback if the user hasn't already applied.
 */
internal class SeatApplyClickAction(
    private val userInfo: RoomApplySeatUserInfo,
    private val callbacks: SeatApplyCallbacks?,
) : () -> Unit {
    override fun invoke() {
        // Once haveApply is set, repeated clicks send nothing. A null callback holder also makes
        // this a no-op.
        if (!userInfo.haveApply) {
            callbacks?.onApply?.invoke(userInfo.user)
        }
    }
}
