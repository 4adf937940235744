package app.room.ui4

import android.view.View
import androidx.compose.material3.findSeatInfo
import app.live.room.SeatLockState

/** [type] 0: the user card's mute button: mutes the seat of the viewed user (the seat menu's "mute_mic"); no seat, no mute. */
class MuteClickListener(private val fragment: RoomUserCardFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val seat = findSeatInfo(fragment.viewedUserId) ?: return
        fragment.rtcAudioViewModel.dispatchEvent(SeatLockState(seat, true))
        fragment.dismissWithAnimation()
    }
}
